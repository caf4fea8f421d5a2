/*
 * Reports whether the region has pending driver agreements, always forcing a fresh fetch and
 * returning false on any thrown error.
 */
package app.agreement4

import app.driver2.DriverApi

class DriverHasUnacceptedAgreementUseCase(
    private val agreementsSection: DriverApi.AgreementApi2
) {
    suspend fun execute(regionId: Int) = try {
        !agreementsSection.getDriverAgreements(isForciblyUpdate = true, regionId = regionId).isNullOrEmpty()
    } catch (throwable: Throwable) {
        false
    }
}
