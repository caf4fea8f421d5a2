/*
 * Holds one notification message. messageId is another name for id, and body turns a null message
 * into an empty string.
 */
package notifications

import app.domain.DeliveryType
import app.domain.ViewStatus

data class Message(
  val id: String,
  val title: String?,
  val message: String?,
  val sentAtMillis: Long?,
  val orderId: String?,
  val status: ViewStatus,
  val deliveryType: DeliveryType,
  val imageUrl: String?,
  val deeplink: String?,
  val tag: String?
) {
  val messageId: String get() = id
  val body: String get() = message.orEmpty()
}
