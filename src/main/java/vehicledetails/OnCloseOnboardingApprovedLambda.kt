package vehicledetails

import app.whome.ProfileInfo
import kotlinx.coroutines.CoroutineScope

internal class OnCloseOnboardingApprovedLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> ProfileInfo.OrderStatistics {

  /**
   * Approving the close only refetches order statistics, with no dispatcher switch.
   */
  override suspend operator fun invoke(scope: CoroutineScope): ProfileInfo.OrderStatistics =
    presenter.getOrderStatisticsUseCase.execute()

}
