/*
 * Type token capturing VehicleImagesGateway; TypeTokenVl is a separate class with the same
 * argument.
 */
package app.di

import app.images.VehicleImagesGateway
import typetoken.TypeReference

class TypeTokenVg : TypeReference<VehicleImagesGateway>()
