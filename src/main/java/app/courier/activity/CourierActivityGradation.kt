/*
 * Holds optional high, normal and low activity ranges for grading.
 */
package app.courier.activity

data class CourierActivityGradation(
    val high: CourierActivityRange? = null,
    val normal: CourierActivityRange? = null,
    val low: CourierActivityRange? = null
)
