package app.notification

import ua.com.evrivel.core.notification.NotificationBroadcastView

/**
 * Carries no state of its own; subclasses describe what to cancel.
 */
abstract class NotificationCancelBase : NotificationBroadcastView.Event()
