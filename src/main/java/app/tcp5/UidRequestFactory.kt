/*
 * Wraps a message uid into a delivery confirmation request.
 */
package app.tcp5

import unnamed.DeliveryConfirmation2

internal object UidRequestFactory {
    fun createRequest(uid: String) = DeliveryConfirmation2.newBuilder()
        .setUid(uid)
        .build()
}
