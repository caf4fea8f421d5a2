package vehicledetails

import kotlinx.coroutines.CoroutineScope

internal class OnReleaseVehicleConfirmedLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> Unit {

  /**
   * Returns Unit; any failure from the release propagates to the caller.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    presenter.releaseVehicleUseCase.execute()
  }

}
