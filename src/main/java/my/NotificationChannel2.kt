/*
 * Enumerates three fixed channel kinds: PUSH, ACTIVE_ORDERS and OVERLAY.
 */
package my

enum class NotificationChannel2 {
    PUSH, ACTIVE_ORDERS, OVERLAY
}
