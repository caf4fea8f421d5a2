/*
 * Returns the driver's order statistics from the presenter's use case, or null.
 */
package app.main

import app.whome.ProfileInfo

internal class OnboardingApprovedCoroutine(
    private val presenter: MainPresenter
) {
    suspend operator fun invoke(): ProfileInfo.OrderStatistics? = presenter.getOrderStatisticsUseCase.execute()
}
