/*
 * Reads the JSON text stored under getPreferredCity, parses it into a
 * DeliveryContactABAnalyticsMap and returns the entry for the order. The result is null when
 * nothing is stored or the order has no entry.
 */
package app.domain.deliverycontact

import app.chat3.DeliveryContactABAnalytics
import app.chat3.DeliveryContactABAnalyticsMap
import app.settings.SettingsStore
import com.google.gson.Gson

class GetDeliveryContactAbAnalyticsUseCase(private val localDataProvider: SettingsStore) {
    private val gson = Gson()
    suspend fun execute(orderId: String): DeliveryContactABAnalytics? {
        val contactsJson = localDataProvider.getPreferredCity()
        val deliveryABContactsMap = contactsJson?.let { gson.fromJson(contactsJson, DeliveryContactABAnalyticsMap::class.java) }
        return deliveryABContactsMap?.contacts?.get(orderId)
    }
}
