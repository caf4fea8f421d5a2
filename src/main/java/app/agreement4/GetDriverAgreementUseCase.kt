/*
 * Returns the first driver agreement for a region, with an optional forced refresh, and throws
 * NoSuchElementException if the list is null or empty.
 */
package app.agreement4

import app.agreement2.DriverAgreement
import app.driver2.DriverApi
import java.util.NoSuchElementException

class GetDriverAgreementUseCase(
    private val agreementsSection: DriverApi.AgreementApi2
) {
    suspend fun execute(regionId: Int, isForciblyUpdate: Boolean): DriverAgreement = agreementsSection
        .getDriverAgreements(isForciblyUpdate, regionId)?.firstOrNull() ?: throw NoSuchElementException("List is null")


}
