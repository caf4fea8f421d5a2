/*
 * True when any of the driver's current restrictions has reason BLACKLIST; an empty restriction
 * list gives false.
 */
package app.usecase2

import app.domain.RestrictionReason
import app.driver2.DriverApi.ReviewsApi

class HasBlacklistedRestrictionUseCase(
    private val driverRestrictionsSection: ReviewsApi
) {
    fun execute(): Boolean {
        return driverRestrictionsSection
            .getRestrictions()
            .any { entry -> entry.restrictionReason == RestrictionReason.BLACKLIST }
    }
}
