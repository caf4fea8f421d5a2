package vehicledetails

import app.whome.ProfileInfo
import kotlinx.coroutines.CoroutineScope

internal class OnCloseOnboardingClickedLambda(
  private val presenter: VehicleDetailsPresenter,
) : suspend CoroutineScope.() -> ProfileInfo.OrderStatistics {

  /**
   * Clicking close only refetches order statistics, with no dispatcher switch here.
   */
  override suspend operator fun invoke(scope: CoroutineScope): ProfileInfo.OrderStatistics =
    presenter.getOrderStatisticsUseCase.execute()

}
