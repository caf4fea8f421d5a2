package app.main

import app.whome.ProfileInfo

/**
 * Suspend body run when the onboarding is closed: executes the presenter's order statistics use case
 * and returns its result.
 */
class CloseOnboardingSuspendLambda(private val mainPresenter: MainPresenter) {
    /**
     * Reads getOrderStatisticsUseCase from the presenter on every call, so the current instance is
     * used.
     */
    suspend operator fun invoke(): ProfileInfo.OrderStatistics? {
        return mainPresenter.getOrderStatisticsUseCase.execute()
    }
}
