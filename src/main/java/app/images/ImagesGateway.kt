/*
 * Suspends while the vehicle images API loads driver images and returns them unchanged.
 */
package app.images

import app.driver2.DriverApi
import images.DriverImages

class ImagesGateway(private val imagesSection: DriverApi.VehicleImagesApi) {

    suspend fun fetchImages(): DriverImages {
        return imagesSection.getDriverImages()
    }
}
