// Stand-in for the push-messaging SDK's error (no registry serves the SDK).
package org.brarotro.mobile.messaging.mobileapi

class MobileMessagingError(val message: String)
