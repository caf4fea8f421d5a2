/*
 * Combines dispatcher and messenger contacts from CourierCareApi with the phone from profile info
 * into one CourierContacts value. The contact resources call is not wrapped, so its failure
 * reaches the caller.
 */
package app.courier.contacts

import app.driver2.DriverApi.CourierCareApi
import app.driver2.DriverApi.ProfileInfoApi2
import courier.contacts.CourierContacts

class GetCourierContactsUseCase(
    private val contactsSection: CourierCareApi,
    private val profileInfoSection: ProfileInfoApi2,
) {

    suspend fun getCourierContacts(): CourierContacts {
        val contactResources = contactsSection.getContactResources(false)
        // Profile info is optional; a failed load falls back to an empty value.
        val profileInfo = runCatching { profileInfoSection.getProfileInfo() }.getOrNull()

        return CourierContacts(
            dispatchServicePhone = contactResources.dispatchServicePhone.orEmpty(),
            viberUrl = contactResources.messengers?.viber.orEmpty(),
            telegramUrl = contactResources.messengers?.telegram.orEmpty(),
            facebookUrl = contactResources.messengers?.facebook.orEmpty(),
            phone = profileInfo?.phone.orEmpty(),
        )
    }
}
