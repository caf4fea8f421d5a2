/*
 * A plain value holder for a message's content, its timestamp in milliseconds and a viewed flag.
 */
package notifications

data class MessageCourier(
  val content: String,
  val timestampMillis: Long,
  val isViewed: Boolean
)
