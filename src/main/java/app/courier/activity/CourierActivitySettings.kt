/*
 * Courier activity settings: points per completion, rejection and cancellation, the critical
 * minimum limit and the gradation ranges.
 */
package app.courier.activity

data class CourierActivitySettings(
    val isActive: Boolean? = null,
    val activatedAt: Long? = null,
    val activationWithReset: Boolean? = null,
    val minLimit: Int? = null,
    val pointsForCompletion: Int? = null,
    val pointsForRejection: Int? = null,
    val pointsForCancellation: Int? = null,
    val activityGradation: CourierActivityGradation? = null
)
