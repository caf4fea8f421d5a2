// Part of the back-end stand-in (see backend/StandIn.kt): sign-in by phone with a one-time code or a password,
// tokens and their refresh, who-me, registration tickets, the password reset and passkeys, over the accounts of
// data.json's "auth" section.
package backend.login

import backend.Http
import backend.StandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

/** Sub-codes of the app's ErrorMapper: 4 the account doesn't exist, 11 a wrong code or password, 4311 the refresh token is dead. */
private const val ACCOUNT_NOT_EXISTS = 4
private const val WRONG_CODE = 11
private const val REFRESH_TOKEN_DEAD = 4311

fun loginCalls(standIn: StandIn) {
    val http = standIn.http
    val auth = standIn.section("auth")
    http.open += listOf(
        "POST /api/v1/auth-confirmation", "POST /api/v1/auth-tokens", "GET /api/v1/registration-tickets", "PUT /api/v1/registration-tickets",
        "PUT /api/v1/account-forgot-password", "PUT /api/v1/account-forgot-password-verification", "PUT /api/v1/account-password",
    )
    // The login screen's dial code picker lists the service's countries before anyone has signed in.
    http.open += "GET /api/v1/countries"

    fun known(phone: String?): JsonObject =
        standIn.account(phone) ?: throw Http.Failure(400, ACCOUNT_NOT_EXISTS, "No account with this phone number")

    fun issue(phone: String): JsonObject {
        val lifetime = auth["token_lifetime_seconds"].asLong
        val now = System.currentTimeMillis() / 1000
        val session = JsonObject().apply {
            addProperty("access_token", UUID.randomUUID().toString())
            addProperty("refresh_token", UUID.randomUUID().toString())
            addProperty("phone", phone)
            addProperty("expires_at", now + lifetime)
        }
        standIn.sessions().add(session)
        return JsonObject().apply {
            addProperty("access_token", session["access_token"].asString)
            addProperty("token_type", "Bearer")
            addProperty("refresh_token", session["refresh_token"].asString)
            addProperty("client_id", "YOUR_CLIENT_ID")
            addProperty("expires_in", lifetime)
            addProperty("issued", java.time.Instant.ofEpochSecond(now).toString())
            addProperty("expires", java.time.Instant.ofEpochSecond(now + lifetime).toString())
        }
    }

    // The first step: which confirmation the number takes; for "sms" the code goes out (again) now.
    http.post("/api/v1/auth-confirmation") { req ->
        val account = known(req.json["phone"]?.asString)
        account.addProperty("codes_sent", (account["codes_sent"]?.asInt ?: 0) + 1)
        JsonObject().apply { add("confirmation_method", account["confirmation_method"]) }
    }

    // The password grant takes the one-time code as typed or the MD5 of the password; the refresh grant a live refresh token.
    http.post("/api/v1/auth-tokens") { req ->
        val body = req.json
        if (body["grant_type"]?.asString == "refresh_token") {
            val session = standIn.sessions().map { it.asJsonObject }.firstOrNull { it["refresh_token"].asString == body["refresh_token"]?.asString }
                ?: throw Http.Failure(401, REFRESH_TOKEN_DEAD, "Refresh token expired")
            standIn.sessions().remove(session)
            issue(session["phone"].asString)
        } else {
            val account = known(body["username"]?.asString)
            val given = body["password"]?.asString
            if (given != account["code"].asString && given != md5(account["password"].asString)) {
                throw Http.Failure(400, WRONG_CODE, "Wrong code or password")
            }
            issue(account["phone"].asString)
        }
    }

    http.get("/api/v1/who-me") { req ->
        val account = standIn.account(req)
        fun entity(role: String) = account[role]?.takeIf { !it.isJsonNull }?.let { id ->
            JsonObject().apply {
                add("id", id)
                add("registration", JsonObject().apply { add("url", account["registration_url"]) })
            }
        }
        JsonObject().apply {
            add("driver", entity("driver"))
            add("courier", entity("courier"))
            add("confirmation_method", account["confirmation_method"])
        }
    }

    // An unfinished registration goes on on the web page of its ticket.
    fun ticket(phone: String?) = JsonObject().apply {
        addProperty("url", known(phone)["registration_url"]?.takeIf { !it.isJsonNull }?.asString ?: auth["registration_page"]?.asString)
    }
    http.put("/api/v1/registration-tickets") { req -> ticket(req.json["phone"]?.asString) }
    http.get("/api/v1/registration-tickets") { req -> ticket(req.query["phone"]) }

    // The password reset: a code to the phone, its check, then the new password.
    fun checkCode(body: JsonObject): JsonObject = known(body["phone"]?.asString).also {
        if (body["verification_code"]?.asString != it["code"].asString) throw Http.Failure(400, WRONG_CODE, "Wrong code")
    }
    http.put("/api/v1/account-forgot-password") { req -> known(req.json["phone"]?.asString); null }
    http.put("/api/v1/account-forgot-password-verification") { req -> checkCode(req.json); null }
    http.put("/api/v1/account-password") { req ->
        checkCode(req.json).addProperty("password", req.json["new_password"].asString)
        null
    }

    // Passkeys: the account's keys (named by the device that made them), the options a new one is made with, its save and removal.
    fun passkeys(account: JsonObject) = account.getAsJsonArray("passkeys") ?: JsonArray().also { account.add("passkeys", it) }
    http.get("/api/v1/webauthn/credentials") { req -> JsonObject().apply { add("keys", passkeys(standIn.account(req))) } }
    http.delete("/api/v1/webauthn/credentials/{id}") { req ->
        val keys = passkeys(standIn.account(req))
        keys.remove(keys.firstOrNull { it.asJsonObject["id"].asString == req.param("id") } ?: throw Http.Failure(404, 0, "No such passkey"))
        null
    }
    http.post("/api/v1/webauthn/credential-options") { req ->
        val account = standIn.account(req)
        val challenge = UUID.randomUUID().toString()
        account.add("passkey_request", JsonObject().apply {
            addProperty("challenge", challenge)
            addProperty("device", req.json["display_name"]?.asString.orEmpty())
        })
        JsonObject().apply {
            addProperty("challenge", challenge)
            addProperty("attestation", "none")
            addProperty("status", "ok")
            addProperty("timeout", 60000)
            add("relying_party", JsonObject().apply { addProperty("id", java.net.URI(standIn.baseUrl).host); addProperty("name", "Driver") })
            add("user", JsonObject().apply { addProperty("id", account["phone"].asString); addProperty("name", account["phone"].asString); addProperty("display_name", account["phone"].asString) })
            add("pub_key_cred_params", JsonArray().apply { add(JsonObject().apply { addProperty("alg", -7); addProperty("type", "public-key") }) })
            add("authenticator_selection", JsonObject().apply { addProperty("user_verification", "required"); addProperty("resident_key", "required") })
        }
    }
    // The device's answer to the options: kept when its client data carries the challenge given.
    http.put("/api/v1/webauthn/credentials") { req ->
        val account = standIn.account(req)
        val request = account["passkey_request"]?.asJsonObject ?: throw Http.Failure(400, 0, "No passkey requested")
        val clientData = JsonParser.parseString(String(Base64.getUrlDecoder().decode(req.json.getAsJsonObject("response")["client_data_json"].asString))).asJsonObject
        if (clientData["challenge"]?.asString != request["challenge"].asString) throw Http.Failure(400, 0, "Wrong challenge")
        account.remove("passkey_request")
        passkeys(account).add(JsonObject().apply {
            add("id", req.json["id"])
            add("user_handle", request["device"])
            addProperty("sign_count", 0)
            addProperty("registration_date", System.currentTimeMillis() / 1000)
        })
        null
    }
}

private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
