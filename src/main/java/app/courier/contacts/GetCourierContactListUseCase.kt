/*
 * Fetches the care contacts list from CourierCareApi, passing false to getCareContacts.
 */
package app.courier.contacts

import app.driver2.DriverApi.CourierCareApi

class GetCourierContactListUseCase(
    private val contactsSection: CourierCareApi,
) {

    suspend fun getContacts() =
        contactsSection.getCareContacts(false)
}
