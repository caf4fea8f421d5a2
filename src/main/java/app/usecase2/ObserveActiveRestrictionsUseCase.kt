/*
 * Streams the driver's restrictions with every fleet owner restriction removed, filtering again
 * each list the section emits.
 */
package app.usecase2

import app.driver2.DriverApi
import driver.restriction.DriverRestriction
import driver.restriction.isFleetOwnerRestriction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveActiveRestrictionsUseCase(private val driverRestrictionsSection: DriverApi.ReviewsApi) {
    fun observeActiveRestrictions(): Flow<List<DriverRestriction>> {
        return driverRestrictionsSection.observeRestrictions()
            .map { restrictions -> restrictions.filterNot(DriverRestriction::isFleetOwnerRestriction) }
    }
}
