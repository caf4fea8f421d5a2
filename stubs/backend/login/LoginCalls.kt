// Part of the back-end stand-in (see backend/StandIn.kt): sign-in by phone with a one-time code or a password,
// tokens and their refresh, who-me, registration tickets and the password reset, over the accounts of
// data.json's "auth" section.
package backend.login

import backend.Http
import backend.StandIn
import com.google.gson.JsonObject
import java.security.MessageDigest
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
}

private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
