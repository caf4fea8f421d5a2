package app.courier.contacts

import app.driver2.DriverApi.CourierCareApi
import app.driver2.DriverApi.ProfileInfoApi2
import courier.contacts.CourierContacts

class GetCourierContactsUseCase(
    private val contactsSection: CourierCareApi,
    private val profileInfoSection: ProfileInfoApi2,
) {

    /**
     * Contact resources are required, so their failure propagates, unlike the profile load.
     * Missing fields become empty strings, never null.
     */
    suspend fun getCourierContacts(): CourierContacts {
        val contactResources = contactsSection.getContactResources()
        // Profile info is optional; a failed load falls back to an empty value.
        val profileInfo = runCatching { profileInfoSection.getProfile() }.getOrNull()

        return CourierContacts(
            phone = contactResources.dispatchServicePhone.orEmpty(),
            viber = contactResources.messengers?.viber.orEmpty(),
            telegram = contactResources.messengers?.telegram.orEmpty(),
            facebook = contactResources.messengers?.facebook.orEmpty(),
            hraviChatLink = profileInfo?.phone.orEmpty(),
        )
    }
}
