// Stand-in for the push-messaging SDK's user (no registry serves the SDK): a user as its identity
// describes it.
package org.brarotro.mobile.messaging

class User(val identity: UserIdentity) {
    val phones: Set<String?>? get() = identity.phones
}
