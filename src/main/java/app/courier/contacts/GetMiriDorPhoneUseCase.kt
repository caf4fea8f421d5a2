/*
 * Reads contact resources from CourierCareApi with false and returns only their dispatch service
 * phone field.
 */
package app.courier.contacts

import app.driver2.DriverApi.CourierCareApi

class GetMiriDorPhoneUseCase(
    private val contactsSection: CourierCareApi,
) {

    suspend fun getDispatcherPhone() =
        contactsSection.getContactResources(false).dispatchServicePhone
}
