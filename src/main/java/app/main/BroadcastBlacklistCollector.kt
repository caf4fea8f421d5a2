/*
 * Collects lists of restriction events and turns them into the badge state's ether flag. The
 * product view is then refreshed from the presenter.
 */
package app.main

import driver.restriction.RestrictionEventType
import kotlinx.coroutines.flow.FlowCollector

internal class BroadcastBlacklistCollector(
    private val presenter: MainPresenter
) : FlowCollector<List<RestrictionEventType>> {
    override suspend fun emit(value: List<RestrictionEventType>) = run {
        presenter.handleBroadcastBlacklist(value)
    }

    private suspend fun MainPresenter.handleBroadcastBlacklist(events: List<RestrictionEventType>) {
        // The flag is rebuilt from each full list. Ether stays enabled unless
        // BROADCAST_BY_BLACKLIST is present, so an empty list enables it.
        badgeState = badgeState.copy(
            isEtherEnabled = !events.contains(RestrictionEventType.BROADCAST_BY_BLACKLIST)
        )
        // Runs after the state update so the product view sees the new flag.
        refreshProductView()
    }
}
