// Part of the back-end stand-in (see StandIn.kt): the analytics service's event intake (the address the
// app's Remote Config value evrivel_analytics_url gives), which keeps each batch of events the app uploads,
// with the client id it names, under "analytics".events of the state.
package backend.analytics

import backend.Http
import backend.StandIn
import com.google.gson.JsonArray

fun analyticsCalls(standIn: StandIn) = with(standIn.http) {
    open += "POST /api/v1/events/_bulk"
    post("/api/v1/events/_bulk") { request ->
        val client = request.headers["client_id"] ?: throw Http.Failure(401, 0, "client_id is required")
        val events = standIn.section("analytics").getAsJsonArray("events") ?: JsonArray().also { standIn.section("analytics").add("events", it) }
        request.body.asJsonArray.forEach { events.add(it.asJsonObject.apply { addProperty("client_id", client) }) }
        null
    }
}
