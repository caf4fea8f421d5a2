package vehicledetails

import images.VehicleImages
import kotlinx.coroutines.CoroutineScope

internal class OnTakeViewLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> VehicleImages {

  /**
   * Always requests the "sm" image size, on the caller's dispatcher.
   */
  override suspend fun invoke(scope: CoroutineScope): VehicleImages =
    presenter.vehicleImagesGateway.fetchVehicleImages(size = "sm")

}
