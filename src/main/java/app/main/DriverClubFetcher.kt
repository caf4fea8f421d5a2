/*
 * Asks the driver club use case for its info and passes the result through unchanged, including
 * null.
 */
package app.main

import app.usecase.contacts.GetDriverClubUseCase
import kotlinx.coroutines.CoroutineScope

internal class DriverClubFetcher(
    private val presenter: MainPresenter
) {
    suspend operator fun invoke(scope: CoroutineScope): GetDriverClubUseCase.DriverClubInfo? {
        return presenter.getDriverClubUseCase.execute()
    }
}
