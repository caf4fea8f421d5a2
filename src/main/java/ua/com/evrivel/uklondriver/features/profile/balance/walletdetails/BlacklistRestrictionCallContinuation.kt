/*
 * A suspend function object that ignores its coroutine scope and returns the phone list from the
 * view model's driver care contacts use case.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import app.contacts3.PhoneList
import kotlinx.coroutines.CoroutineScope

internal class BlacklistRestrictionCallContinuation(
    private val viewModel: WalletDetailsViewModel
) : suspend (CoroutineScope) -> PhoneList {

    override suspend fun invoke(scope: CoroutineScope): PhoneList {
        return viewModel.getDriverCareContactsUseCase.execute()
    }
}
