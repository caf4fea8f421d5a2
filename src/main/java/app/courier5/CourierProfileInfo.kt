/*
 * Holds a courier's profile as immutable data: identity and contact fields, locale and region ids,
 * rating, order counts, fleets and optional activity figures. The nested data classes group
 * related numbers, and ratingValue turns the nullable rating into a plain Float.
 */
package app.courier5

data class CourierProfileInfo(
    val courierId: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String,
    val email: String?,
    val avatar: String = "",
    val rating: Rating?,
    val localeId: Int,
    val ordersStatistics: OrderStatistics,
    val regionId: Int?,
    val fleets: List<Fleet> = emptyList(),
    val activities: Activities? = null,
    val courierDocuments: String = ""
) {

    data class Activities(
        val value: Int,
        val completedCount: Int,
        val rejectedCount: Int,
        val cancelledCount: Int,
    )

    data class OrderStatistics(
        val completed: Int,
        val canceled: Int,
        val rejected: Int
    )

    data class Fleet(
        val id: String,
        val name: String?,
        val walletId: String,
        val isPrivate: Boolean,
        val regionId: Int?
    )

    data class Rating(
        val value: Float,
        val marksCount: Int
    )

    /**
     * Gives 0 when rating is null, so a missing rating and a zero score read the same; for
     * example, Rating(4.5F, 10) gives 4.5F and null gives 0F.
     */
    val ratingValue: Float get() = rating?.value ?: 0F

}
