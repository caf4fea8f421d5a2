// Stand-in for the service's back end (REST over HTTP and the TCP connection), which dispatches orders to
// drivers and couriers and can't be reached here: it is not rebuilt. It listens on this machine only and
// answers the calls the app makes from the state in one JSON file (stubs/backend/data.json, or the file
// the start names), which what the app writes changes where the app reads it back.
package backend

import backend.ride.rideCalls
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class StandIn(dataFile: File = File(System.getProperty("backend.data", "stubs/backend/data.json"))) {
    /** The back end's state: the data file as read, then changed by the app's calls. */
    val state: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    val http = Http()

    /** scheme://host:port of the REST calls, without a trailing slash. */
    val baseUrl: String get() = "http://127.0.0.1:${http.port}"

    init {
        // Each area's calls, in its own file.
        listOf<(StandIn) -> Unit>(
            ::rideCalls,
        ).forEach { it(this) }
    }

    fun start(): StandIn = apply { http.start() }

    fun stop() {
        http.stop()
    }

    /** The section [name] of the state (an object), created empty when the data file has none. */
    fun section(name: String): JsonObject =
        state.getAsJsonObject(name) ?: JsonObject().also { state.add(name, it) }
}
