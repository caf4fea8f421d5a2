/*
 * Drops one order's entry from the stored analytics map by reading the JSON from getPreferredCity,
 * filtering, and writing the result through setConfigJson.
 */
package app.domain.deliverycontact

import app.chat3.DeliveryContactABAnalyticsMap
import app.settings.SettingsStore
import com.google.gson.Gson

class RemoveDeliveryContactAbAnalyticsUseCase(private val localDataProvider: SettingsStore) {
    private val gson = Gson()

    // Returns a copy without the entry of the given order.
    private fun DeliveryContactABAnalyticsMap.withoutOrder(orderId: String): DeliveryContactABAnalyticsMap =
        DeliveryContactABAnalyticsMap(contacts.filter { it.key != orderId })

    suspend fun execute(orderId: String) {
        val contactsJson = localDataProvider.getPreferredCity()
        val deliveryABContactsMap = contactsJson?.let { gson.fromJson(contactsJson, DeliveryContactABAnalyticsMap::class.java) }
        // When nothing is stored, nothing is written. Otherwise the filtered map is written back
        // even if the order had no entry.
        deliveryABContactsMap?.withoutOrder(orderId)?.let { deliveryABContacts ->
            val data = gson.toJson(deliveryABContacts)
            localDataProvider.setConfigJson(data)
        }
    }
}
