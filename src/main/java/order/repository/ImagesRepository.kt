/*
 * Loads driver and vehicle document images from the inherited apiService, converts each response
 * with a new DocumentImageMapper, and rethrows any failure after passing it through the inherited
 * errorMapper.
 */
package order.repository

import app.datasource.HostDependencies
import app.dispatchers.IoDispatcher
import app.documents.DocumentImageMapper
import app.driver2.DriverApi
import images.DriverImages
import images.VehicleImages

class ImagesRepository(
    dispatcher: IoDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), DriverApi.VehicleImagesApi, DriverApi.ImagesApi {

    override suspend fun getDriverImages(): DriverImages {
        return try {
            DocumentImageMapper().toDriverDocumentImages(apiService.getDriverImages())
        } catch (error: Throwable) {
            // Throwable is caught here, so failures inside the mapper are mapped too, as well as
            // those of the API call.
            throw errorMapper.map(error)
        }
    }

    override suspend fun getVehicleImages(imageSize: String): VehicleImages {
        return try {
            DocumentImageMapper().toVehicleDocumentImages(apiService.getVehicleImages(imageSize))
        } catch (error: Throwable) {
            throw errorMapper.map(error)
        }
    }
}
