package app.usecase2

import app.driver2.DriverApi
import driver.restriction.RestrictionEventType
import kotlinx.coroutines.flow.Flow

class GetDriverRestrictionsUseCase2(
    private val driverRestrictionsSection: DriverApi.ReviewsApi,
) {
    /**
     * Each access calls observeRestrictedFeatures again and returns that call's flow.
     */
    val driverRestrictions: Flow<List<RestrictionEventType>>
        get() = driverRestrictionsSection.observeRestrictedFeatures()
}
