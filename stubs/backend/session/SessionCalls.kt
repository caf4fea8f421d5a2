// Part of the back-end stand-in (see backend/StandIn.kt): what a driver's or courier's session is set up from
// after sign-in: the profile (drivers-me, couriers-me), agreements, configuration, countries, resources,
// vehicle, active orders, push subscription, onboardings and the courier's dispatching
// status, from data.json's "drivers", "couriers", "agreements" and "session" sections.
package backend.session

import backend.Http
import backend.StandIn
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

fun sessionCalls(standIn: StandIn) {
    val http = standIn.http
    val session = standIn.section("session")
    fun items(list: JsonElement?) = JsonObject().apply { add("items", list ?: JsonArray()) }

    http.get("/api/v1/drivers-me") { req -> standIn.driver(req) }
    http.put("/api/v1/drivers-me") { req ->
        val driver = standIn.driver(req)
        req.json["locale_id"]?.let { driver.add("locale_id", it) }
        req.json["tax_id_number"]?.let { driver.add("tax_id_number", it) }
        req.json.getAsJsonObject("public_offer")?.get("is_offer_accepted")?.let { driver.add("is_public_offer_accepted", it) }
        null
    }
    http.get("/api/v1/couriers-me") { req -> standIn.courier(req) }
    http.put("/api/v1/couriers-me") { req ->
        req.json["locale_id"]?.let { standIn.courier(req).add("locale_id", it) }
        null
    }

    // The agreements of a region that the driver hasn't accepted yet.
    val agreements = standIn.state.getAsJsonArray("agreements") ?: JsonArray()
    http.get("/api/v1/drivers-me-regions/{region-id}/agreements") { req ->
        val uid = standIn.driver(req)["uid"]
        items(JsonArray().apply {
            agreements.map { it.asJsonObject }
                .filter { it["region_id"].asString == req.param("region-id") && uid !in it.getAsJsonArray("accepted_by") }
                .forEach { agreement -> add(agreement.deepCopy().apply { remove("region_id"); remove("accepted_by") }) }
        })
    }
    http.put("/api/v1/drivers-me-agreements/{agreement-id}/accepting") { req ->
        val agreement = agreements.map { it.asJsonObject }.firstOrNull { it["id"].asString == req.param("agreement-id") }
            ?: throw Http.Failure(404, 4004, "No such agreement")
        agreement.getAsJsonArray("accepted_by").add(standIn.driver(req)["uid"])
        null
    }

    // The payment key goes out AES-CBC encrypted with the driver's id (without dashes) as the key and its first half as the IV.
    http.get("/api/v1/driver/configuration") { req ->
        session.getAsJsonObject("driver_configuration").deepCopy().apply {
            val key = encrypt(session["payment_encryption_key"].asString, standIn.driver(req)["uid"].asString.replace("-", ""))
            add("encryption_settings", JsonObject().apply { add("order_encryption_key", JsonObject().apply { addProperty("key", key) }) })
        }
    }
    http.get("/api/v1/courier/configuration") { req ->
        session.getAsJsonObject("courier_configuration").deepCopy().apply {
            val key = encrypt(session["payment_encryption_key"].asString, standIn.courier(req)["id"].asString.replace("-", ""))
            add("encryption_settings", JsonObject().apply { add("order_encryption_key", JsonObject().apply { addProperty("key", key) }) })
        }
    }
    http.get("/api/v1/countries") { session["countries"] }
    http.get("/api/v1/resources") { session["resources"] }
    http.get("/api/v1/courier/resources") { session["courier_resources"] }
    http.get("/api/v1/vehicle") { session["vehicle"] }
    // The caller's active orders: session.active_orders, then each delivery order (delivery.orders) that has the
    // caller for its carrier, as it is now.
    http.get("/api/v1/all-system-active-orders") { req ->
        val delivery = standIn.section("delivery")
        val carriers = delivery.getAsJsonObject("carriers")
        val mine = standIn.account(req).let { listOf(it["driver"], it["courier"]) }
        items(JsonArray().apply {
            session.getAsJsonArray("active_orders")?.forEach(::add)
            delivery.getAsJsonObject("orders")?.entrySet()?.filter { carriers?.get(it.key)?.takeIf { carrier -> carrier in mine } != null }?.forEach {
                add(JsonObject().apply { addProperty("order_system_type", "delivery"); add("delivery_order", it.value) })
            }
        })
    }
    http.get("/api/v1/driver-onboardings") { items(session["onboardings"]) }
    http.get("/api/v1/courier-dispatching/status") { session["courier_dispatching"] }

    // A device's push token, kept per phone; unsubscribe takes it out.
    http.post("/api/v1/push/subscribe") { req ->
        session.getAsJsonArray("push_subscriptions").add(req.json.deepCopy().apply { add("account", standIn.account(req)["phone"]) })
        null
    }
    http.post("/api/v1/push/unsubscribe") { req ->
        session.getAsJsonArray("push_subscriptions").removeAll { it.asJsonObject["token"] == req.json["token"] }
        null
    }
}

private fun encrypt(text: String, key: String): String {
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(key.substring(0, key.length / 2).toByteArray()))
    return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
}
