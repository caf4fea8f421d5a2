/*
 * Turns each emitted list of driver restrictions into the view model's blacklist flag, overwriting
 * the flag every time.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

import app.domain.RestrictionReason
import driver.restriction.DriverRestriction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BlacklistFlagCollector(
    private val viewModel: CourierWalletDetailsViewModel
) : FlowCollector<List<DriverRestriction>> {
    override suspend fun emit(value: List<DriverRestriction>) {
        updateBlacklistFlag(value)
    }

    private suspend fun updateBlacklistFlag(restrictions: List<DriverRestriction>) {
        viewModel.mutableState.update {
            // True when at least one restriction has reason BLACKLIST. An empty list sets false,
            // so a lifted restriction clears the flag.
            it.copy(hasBlacklistRestriction = restrictions.any { restriction -> restriction.restrictionReason == RestrictionReason.BLACKLIST })
        }
    }
}
