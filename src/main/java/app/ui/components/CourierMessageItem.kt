/*
 * Immutable record of one courier message and whether it was viewed.
 */
package app.ui.components

data class CourierMessageItem(
    val date: String,
    val time: String,
    val timestampMillis: Long,
    val message: String,
    val isViewed: Boolean
)
