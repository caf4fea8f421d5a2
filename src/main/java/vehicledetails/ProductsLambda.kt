package vehicledetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductState

internal class ProductsLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> List<VehicleProductState> {

  /**
   * The fetch runs on the presenter's IO dispatcher; the list returns to the caller's context.
   */
  override suspend operator fun invoke(scope: CoroutineScope): List<VehicleProductState> =
    withContext(
      context = presenter.ioDispatcher,
      block = { presenter.getVehicleProductsUseCase.getVehicleProducts() }
    )

}
