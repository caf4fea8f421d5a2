/*
 * Rider details: rating, completed order count, optional avatar URL and gender.
 */
package app.rider

import app.domain.Gender

data class RiderInfo(
    val rating: Float,
    val orderStatistics: OrderStatistics,
    val avatarUrl: String?,
    val gender: Gender
) {
    data class OrderStatistics(val completed: Int)
}
