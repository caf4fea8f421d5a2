/*
 * Sends a rider rating for an order to the rating API unchanged.
 */
package app.rider2

import app.driver2.DriverApi

class RiderRatingSubmitter(
    private val riderSection: DriverApi.OrderRatingApi
) {
    suspend fun submitRating(orderId: String, rating: Int) {
        riderSection.rateRider(orderId, rating)
    }
}
