/*
 * Returns the contact resources from CourierCareApi as they are, calling getContactResources with
 * false.
 */
package app.courier.contacts

import app.driver2.DriverApi.CourierCareApi

class GetMiriDorInfoUseCase(
    private val contactsSection: CourierCareApi,
) {

    suspend fun getDispatcherInfo() =
        contactsSection.getContactResources(false)
}
