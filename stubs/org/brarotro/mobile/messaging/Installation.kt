// Stand-in for the push-messaging SDK's installation (no registry serves the SDK): the device's
// settings that MobileMessaging.saveInstallation keeps.
package org.brarotro.mobile.messaging

class Installation {
    var isPushRegistrationEnabled: Boolean = true
}
