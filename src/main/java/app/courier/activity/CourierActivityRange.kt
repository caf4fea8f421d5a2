/*
 * Optional bounds of an activity range; when both are missing, nothing matches.
 */
package app.courier.activity

data class CourierActivityRange(
    val min: Int? = null,
    val max: Int? = null
)
