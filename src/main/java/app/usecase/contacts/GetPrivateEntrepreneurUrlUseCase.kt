/*
 * Returns the knowledge-base link for private entrepreneur payments only when the caller passes no
 * entrepreneur info and the fleet holding the given wallet is private. Each execute call fetches
 * contact resources first. isConditionValid then fetches the profile only if no entrepreneur info
 * was passed. Every failed condition turns into a null result.
 */
package app.usecase.contacts

import app.domain.OwnershipType
import app.driver2.DriverApi
import app.payment4.WithdrawPaymentMethods

class GetPrivateEntrepreneurUrlUseCase(
    private val profileInfoSection: DriverApi.ProfileApi,
    private val contactsSection: DriverApi.ContactResourcesApi
) {

    suspend fun execute(
        privateEntrepreneur: WithdrawPaymentMethods.PrivateEntrepreneur?,
        walletId: String?
    ): String? {
        val contactsResources = contactsSection.getContactResources()
        val privateEntrepreneurPaymentMethod = contactsResources.knowledgeBaseUrls.privateEntrepreneurPaymentMethod
        return if (isConditionValid(privateEntrepreneur, walletId, privateEntrepreneurPaymentMethod)) {
            privateEntrepreneurPaymentMethod
        } else {
            null
        }
    }

    private suspend fun isConditionValid(
        privateEntrepreneur: WithdrawPaymentMethods.PrivateEntrepreneur?,
        walletId: String?,
        privateEntrepreneurPaymentMethod: String?
    ): Boolean {
        // If entrepreneur info is already present, this returns false before the profile is
        // fetched, so no link is offered.
        if (privateEntrepreneur?.info != null) return false
        val profileInfo = profileInfoSection.getProfileInfo()
        // Throws NoSuchElementException when no fleet has the given wallet.
        val selectedFleetOwnershipType = profileInfo.fleets.first { it.walletId == walletId }.type
        // A null link also fails this check, so execute returns null for it.
        return selectedFleetOwnershipType == OwnershipType.PRIVATE &&
                privateEntrepreneurPaymentMethod != null
    }

}
