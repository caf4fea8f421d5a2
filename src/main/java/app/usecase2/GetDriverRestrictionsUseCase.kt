/*
 * Returns the driver's restricted features by passing the call straight to the reviews API.
 */
package app.usecase2

import app.driver2.DriverApi.ReviewsApi
import driver.restriction.RestrictionEventType

class GetDriverRestrictionsUseCase(
    private val driverRestrictionsSection: ReviewsApi
) {

    suspend fun execute(): List<RestrictionEventType> =
        driverRestrictionsSection.getRestrictedFeatures()
}
