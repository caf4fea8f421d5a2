// Stand-in for the push-messaging SDK's user identity (no registry serves the SDK): the phones and
// external id that a user is known by.
package org.brarotro.mobile.messaging

class UserIdentity {
    var phones: Set<String?>? = null
    var externalUserId: String? = null
}
