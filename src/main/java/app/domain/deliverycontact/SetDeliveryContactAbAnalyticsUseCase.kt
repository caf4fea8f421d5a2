/*
 * Merges one order's delivery-contact analytics into the stored map and saves it. The JSON from
 * getPreferredCity is parsed, merged by withContact, serialized and written through setConfigJson.
 */
package app.domain.deliverycontact

import app.chat3.DeliveryContactABAnalytics
import app.chat3.DeliveryContactABAnalyticsMap
import app.settings.SettingsStore
import com.google.gson.Gson
import kotlin.math.max

class SetDeliveryContactAbAnalyticsUseCase(private val localDataProvider: SettingsStore) {
    private val gson = Gson()

    // Merges the new analytics into the stored entry of the order: time and taps are summed, the contacts count keeps its maximum.
    private fun DeliveryContactABAnalyticsMap?.withContact(
        orderId: String,
        contact: DeliveryContactABAnalytics
    ): DeliveryContactABAnalyticsMap {
        // With no stored map the result holds only the new entry.
        val updatedContacts = if (this == null) {
            mapOf(orderId to contact)
        } else {
            // Example: stored time 5, taps 2, max 3 merged with 4, 1, 6 gives time 9, taps 3, max
            // 6. With no stored entry the new one is taken as is.
            val mergedContact = contacts[orderId]?.let {
                it.copy(
                    timeOnScreen = it.timeOnScreen + contact.timeOnScreen,
                    tapsOnCallCount = it.tapsOnCallCount + contact.tapsOnCallCount,
                    maxContactsCount = max(it.maxContactsCount, contact.maxContactsCount),
                )
            } ?: contact
            // The stored map is copied, so the parsed map itself is not changed.
            contacts.toMutableMap().apply { put(orderId, mergedContact) }.toMap()
        }
        return DeliveryContactABAnalyticsMap(updatedContacts)
    }

    suspend fun execute(orderId: String, contactABAnalytics: DeliveryContactABAnalytics) {
        val contactsJson = localDataProvider.getPreferredCity()
        // withContact is called on the nullable parse result, so a missing stored value still
        // gives a map and execute always writes.
        val deliveryABContactsMap = contactsJson?.let { gson.fromJson(contactsJson, DeliveryContactABAnalyticsMap::class.java) }
            .withContact(orderId, contactABAnalytics)
        val updatedContactsJson = gson.toJson(deliveryABContactsMap)
        localDataProvider.setConfigJson(updatedContactsJson)

    }
}
