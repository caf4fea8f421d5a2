// Part of the back-end stand-in (see StandIn.kt): help and information (driver-care contacts, the in-app
// onboardings' states) and the demo (training) order of the region, from "help" and "demo_orders" in the data file.
package backend.money

import backend.Http
import backend.StandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun infoCalls(standIn: StandIn) = with(standIn.http) {
    get("/api/v1/drivercare/contacts") { standIn.section("help")["drivercare_contacts"] ?: JsonObject() }
    // The onboardings the session call gives back (session.onboardings), each with the status the app last sent.
    put("/api/v1/driver-onboardings/{onboarding-key}") { request ->
        val onboardings = standIn.section("session").getAsJsonArray("onboardings") ?: JsonArray().also { standIn.section("session").add("onboardings", it) }
        val key = request.param("onboarding-key")
        val onboarding = onboardings.map { it.asJsonObject }.firstOrNull { it["key"]?.asString == key }
            ?: JsonObject().apply { addProperty("key", key) }.also(onboardings::add)
        onboarding.addProperty("status", request.json["status"]?.asString ?: throw Http.Failure(400, 0, "status is required"))
        null
    }
    // The region's demo order; a region with none refuses it.
    get("/api/v1/onboarding-demo-order") { request ->
        standIn.section("demo_orders")[request.query["region_id"].orEmpty()] ?: throw Http.Failure(404, 104, "No demo order in this region")
    }
}
