/*
 * Immutable record of one message to a carrier: its text, timestamp in milliseconds, optional
 * image, tag and deep link, and its category and type enums.
 */
package messaging

import app.domain.DeliveryType

data class MessageToCarrier(
    val uid: String,
    val title: String?,
    val message: String,
    val timestampMillis: Long,
    val category: Category,
    val imageUrl: String?,
    val tag: String?,
    val deepLink: String?,
    val type: MessageType,
    val deliveryType: DeliveryType,
) {

    enum class Category {
        UNSPECIFIED, SYSTEM, MARKETING
    }

    enum class MessageType {
        UNDEFINED,
        NOTIFICATION,
        SOS
    }
}
