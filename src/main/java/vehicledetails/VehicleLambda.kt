package vehicledetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle

internal class VehicleLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> Vehicle {

  /**
   * The vehicle loads on the IO dispatcher; withContext rethrows any failure to the caller.
   */
  override suspend operator fun invoke(scope: CoroutineScope): Vehicle =
    withContext(
      context = presenter.ioDispatcher,
      block = { presenter.vehicleApi.getVehicle() }
    )
}
