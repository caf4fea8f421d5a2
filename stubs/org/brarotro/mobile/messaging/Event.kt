// Stand-in for the push-messaging SDK's events (no registry serves the SDK): each event is sent as an
// intent action named by its key.
package org.brarotro.mobile.messaging

enum class Event(val key: String) {
    NOTIFICATION_TAPPED("org.brarotro.mobile.messaging.NOTIFICATION_TAPPED"),
}
