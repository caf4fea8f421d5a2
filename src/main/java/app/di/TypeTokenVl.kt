/*
 * Type token capturing VehicleImagesGateway, the same type argument as TypeTokenVg.
 */
package app.di

import app.images.VehicleImagesGateway
import typetoken.TypeReference

class TypeTokenVl : TypeReference<VehicleImagesGateway>()
