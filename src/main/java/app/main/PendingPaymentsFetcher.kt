/*
 * Returns the string produced by the presenter's wallet id use case.
 */
package app.main

class PendingPaymentsFetcher(private val presenter: MainPresenter) {

    suspend fun invoke(): String =
        presenter.getWalletIdUseCase.execute()
}
