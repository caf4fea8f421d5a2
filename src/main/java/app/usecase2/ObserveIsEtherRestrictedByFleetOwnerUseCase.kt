/*
 * Maps each emitted set of restricted features to true when it includes BROADCAST_BY_FLEET_OWNER.
 */
package app.usecase2

import app.driver2.DriverApi.ReviewsApi
import driver.restriction.RestrictionEventType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveIsEtherRestrictedByFleetOwnerUseCase(
    private val driverRestrictionsSection: ReviewsApi
) {
    fun execute(): Flow<Boolean> {
        // One flag is emitted per upstream emission; repeated equal values are passed on, not
        // deduplicated.
        return driverRestrictionsSection
            .observeRestrictedFeatures()
            .map { restrictionTypes ->
                restrictionTypes.contains(
                    RestrictionEventType.BROADCAST_BY_FLEET_OWNER
                )
            }

    }
}
