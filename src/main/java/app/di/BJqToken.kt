/*
 * Empty o_2 subclass for VehicleImagesGateway, the type that Q0Provider constructs.
 */
package app.di

import app.images.VehicleImagesGateway
import gh.o_2

internal class VehicleImagesGatewayToken : o_2<VehicleImagesGateway>()
