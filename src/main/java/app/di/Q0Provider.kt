/*
 * Constructs a VehicleImagesGateway whose imagesSection comes from scope.c().d on a d_2 of
 * VehicleImagesApiToken().a() and the VehicleImagesApi class.
 */
package app.di

import app.driver2.DriverApi
import app.images.VehicleImagesGateway
import eh.j
import gh.d_2
import gh.r_2

internal class Q0Provider : (j) -> VehicleImagesGateway {
    override fun invoke(scope: j): VehicleImagesGateway {
        return VehicleImagesGateway(
            imagesSection = scope.c().d(
                d_2(r_2.d(VehicleImagesApiToken().a()), DriverApi.VehicleImagesApi::class.java),
                null
            )
        )
    }
}
