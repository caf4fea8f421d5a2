package app.notification

/**
 * Selects notifications by class, which matches TimedNotification.equals comparing runtime class
 * alone.
 */
class CancelNotificationRequest<T : TimedNotification>(
    notificationClassToCancel: Class<T>,
) : NotificationCancelBase() {

    val notificationClass: Class<T> = notificationClassToCancel
}
