// Stand-in for the push-messaging SDK's message (no registry serves the SDK): a message travels in
// a Bundle, with its custom payload as a JSON string under "customPayload".
package org.brarotro.mobile.messaging

import android.os.Bundle
import org.json.JSONObject

class Message(val customPayload: JSONObject?) {
    companion object {
        @JvmStatic
        fun createFrom(bundle: Bundle?): Message = Message(bundle?.getString("customPayload")?.let(::JSONObject))
    }
}
