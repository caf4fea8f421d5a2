// Part of the back-end stand-in (see StandIn.kt): what the ride's changes push to the app over TCP.
package backend.ride

import backend.StandIn
import com.google.gson.JsonObject

internal object RidePushes {
    /** The order's new status (packet 43). */
    fun status(standIn: StandIn, order: JsonObject) = Unit
}
