/*
 * Turns each emitted list of driver restrictions into one flag in the view model's view state. The
 * flag is set when any restriction has the blacklist reason.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import app.domain.RestrictionReason
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import driver.restriction.DriverRestriction

internal class BlacklistCollector(
    private val viewModel: WalletDetailsViewModel
) : FlowCollector<List<DriverRestriction>> {

    override suspend fun emit(value: List<DriverRestriction>) {
        val hasBlacklistRestriction = value.any { it.restrictionReason == RestrictionReason.BLACKLIST }
        // An empty list yields false, which clears a flag set by an earlier emission.
        viewModel.viewStateFlow.update { state ->
            state.copy(hasBlacklistRestriction = hasBlacklistRestriction)
        }
    }
}
