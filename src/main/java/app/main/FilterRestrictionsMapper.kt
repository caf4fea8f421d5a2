/*
 * Packs the restriction list and the event type list into one pair as given, without filtering or
 * copying either list.
 */
package app.main

import driver.restriction.DriverRestriction
import driver.restriction.RestrictionEventType

internal class FilterRestrictionsMapper {
    suspend operator fun invoke(
        restrictions: List<DriverRestriction>,
        types: List<RestrictionEventType>
    ): Pair<List<DriverRestriction>, List<RestrictionEventType>> = Pair(restrictions, types)
}
