/*
 * Receives paired restriction lists and event types from a flow and hands them to the presenter in
 * two steps.
 */
package app.main

import driver.restriction.DriverRestriction
import driver.restriction.RestrictionEventType
import kotlinx.coroutines.flow.FlowCollector

internal class FilterRestrictionsCollector(
    private val presenter: MainPresenter
) : FlowCollector<Pair<List<DriverRestriction>, List<RestrictionEventType>>> {
    override suspend fun emit(value: Pair<List<DriverRestriction>, List<RestrictionEventType>>) {
        handleFilterResult(value)
    }
    private fun handleFilterResult(
        value: Pair<List<DriverRestriction>, List<RestrictionEventType>>
    ) {
        val restrictions = value.first
        val types = value.second
        // The blacklist handling sees only the restrictions and runs before the general update,
        // which gets the same list plus the types.
        presenter.handleBlacklistRestriction(restrictions)
        presenter.updateRestrictions(restrictions, types)
    }
}
