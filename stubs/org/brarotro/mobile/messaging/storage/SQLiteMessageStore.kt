// Stand-in for the push-messaging SDK's message store (no registry serves the SDK): named to
// MobileMessaging.Builder.withMessageStore; no push server reaches the stand-in, so no message
// arrives to be stored.
package org.brarotro.mobile.messaging.storage

class SQLiteMessageStore
