/*
 * Asks the presenter's wallet navigation use case which navigation type to use, and returns that
 * type unchanged.
 */
package app.main

import app.usecase2.GetWalletNavigationTypeUseCase

internal class StatisticsNavigationCoroutine(
    private val presenter: MainPresenter
) {
    suspend operator fun invoke(): GetWalletNavigationTypeUseCase.NavigationType =
        presenter.getWalletNavigationTypeUseCase.execute()
}
