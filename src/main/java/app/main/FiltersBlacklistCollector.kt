/*
 * Collects lists of restriction events and turns them into the filters-enabled flag inside the
 * badge state. The product view is then refreshed.
 */
package app.main

import driver.restriction.RestrictionEventType
import kotlinx.coroutines.flow.FlowCollector

internal class FiltersBlacklistCollector(
    private val presenter: MainPresenter
) : FlowCollector<List<RestrictionEventType>> {
    override suspend fun emit(value: List<RestrictionEventType>) = run {
        presenter.handleFiltersBlacklist(value)
    }

    private suspend fun MainPresenter.handleFiltersBlacklist(events: List<RestrictionEventType>) {
        // Only filterInfo.isEnabled changes, and the nested copy keeps every other field. Filters
        // stay enabled unless FILTERS_BY_BLACKLIST is in the list, so an empty list enables them.
        badgeState = badgeState.copy(
            filterInfo = badgeState.filterInfo.copy(
                isEnabled = !events.contains(RestrictionEventType.FILTERS_BY_BLACKLIST)
            )
        )
        // Runs after the state update so the product view reflects it.
        refreshProductView()
    }
}
