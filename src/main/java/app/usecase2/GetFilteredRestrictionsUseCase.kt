package app.usecase2

import app.driver2.DriverApi
import driver.restriction.DriverRestriction
import driver.restriction.isFleetOwnerRestriction

/**
 * Class that provides driver restrictions
 */
class GetFilteredRestrictionsUseCase(
    private val driverRestrictionsSection: DriverApi.ReviewsApi,
) {

    /**
     * Get filtered list of restrictions
     */
    fun getFilteredRestrictions(): List<DriverRestriction> =
        driverRestrictionsSection.getRestrictions().filterNot { item -> item.isFleetOwnerRestriction() }
}
