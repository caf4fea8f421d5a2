/*
 * Loads vehicle images through the vehicle images API at size "md" unless the caller passes
 * another size.
 */
package app.images

import app.driver2.DriverApi
import images.VehicleImages

class VehicleImagesGateway(private val imagesSection: DriverApi.VehicleImagesApi) {

    suspend fun fetchVehicleImages(imageSize: String = "md"): VehicleImages {
        return imagesSection.getVehicleImages(imageSize)
    }
}
