/*
 * Records separately whether there are unread system notifications and unread marketing
 * notifications.
 */
package notifications

data class UnreadNotifications(
  val hasUnreadSystemNotifications: Boolean,
  val hasUnreadMarketingNotifications: Boolean
)
