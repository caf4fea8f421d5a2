/*
 * Passes the offer API's stream of cancelled offers through unchanged to whoever collects it.
 */
package app.courier.order

import app.driver2.DriverApi
import app.order5.CourierOfferCancelled
import kotlinx.coroutines.flow.Flow

class OfferOrdersProvider(
  private val offerSection: DriverApi.OfferOrderApi
) {
  fun getOffers(): Flow<CourierOfferCancelled> = offerSection.observeCancelledOffers()
}
