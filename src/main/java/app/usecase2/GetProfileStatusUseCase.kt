/*
 * Decides which account-deletion outcome applies to a profile. A pending deletion ticket wins
 * outright. Otherwise registrationCompleted checks, in order, fleet membership, unaccepted
 * agreements for the profile's region and active orders. Each later lookup runs only when the
 * earlier checks have not already returned.
 */
package app.usecase2

import app.agreement4.DriverHasUnacceptedAgreementUseCase
import app.whome.AccountDeletionResult
import app.whome.ProfileInfo

class GetProfileStatusUseCase(
    private val driverHasUnacceptedAgreementUseCase: DriverHasUnacceptedAgreementUseCase,
    private val getActiveOrdersUseCase: GetActiveOrdersUseCase
) {
    suspend fun execute(
        profileInfo: ProfileInfo
    ): AccountDeletionResult {
        val ticketId = profileInfo.accountDeletingTicketId

        return if (ticketId != null) {
            AccountDeletionResult.AccountDeletingTicket(
                accountDeletingTicketId = ticketId,
                phone = profileInfo.phone
            )
        } else {
            registrationCompleted(profileInfo)
        }
    }

    private suspend fun hasActiveOrder(): Boolean {
        return getActiveOrdersUseCase.execute(true).isNotEmpty()
    }

    private suspend fun hasUnacceptedAgreement(profileInfo: ProfileInfo): Boolean {
        val regionId = profileInfo.regionId ?: return false
        return driverHasUnacceptedAgreementUseCase.execute(
            regionId = regionId
        )
    }

    private fun hasNoRequiredItems(profileInfo: ProfileInfo): Boolean {
        return profileInfo.fleets.isEmpty()
    }

    private suspend fun registrationCompleted(
        profileData: ProfileInfo,
    ): AccountDeletionResult {
        if (hasNoRequiredItems(profileData)) {
            return AccountDeletionResult.AgreementResult.DriverWithoutFleet
        }

        // A profile with no region id counts as having no unaccepted agreement, so it reaches
        // Success here.
        if (!hasUnacceptedAgreement(profileData)) {
            return AccountDeletionResult.AgreementResult.Success
        }

        // An unaccepted agreement blocks only when no active order exists; with an active order
        // the result is still Success.
        if (!hasActiveOrder()) {
            return AccountDeletionResult.AgreementResult.DriverAgreementNotAccepted(
                agreementRegionId = requireNotNull(profileData.regionId)
            )
        }

        return AccountDeletionResult.AgreementResult.Success
    }
}
