/*
 * Receives each emitted list of driver restrictions and toggles the account view's blacklist
 * warning. The warning shows when any restriction has the BLACKLIST reason and hides otherwise,
 * including for an empty list.
 */
package app.profile.account

import app.domain.RestrictionReason
import kotlinx.coroutines.flow.FlowCollector
import driver.restriction.DriverRestriction

class BlacklistCollector(
    private val presenter: AccountPresenter
) : FlowCollector<List<DriverRestriction>> {

    /**
     * Each flow emission runs the same check as a direct call to checkBlacklist.
     */
    override suspend fun emit(value: List<DriverRestriction>) {
        checkBlacklist(value)
    }

    suspend fun checkBlacklist(value: List<DriverRestriction>) {
        val blacklistRestriction = value.any { it.restrictionReason == RestrictionReason.BLACKLIST }
        if (blacklistRestriction) {
            presenter.accountView.showBlacklistWarning()
        } else {
            presenter.accountView.hideBlacklistWarning()
        }
    }
}
