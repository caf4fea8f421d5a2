/*
 * Deserializes a token JSON body with Gson and maps it to an AccessToken.
 */
package app.cache.usecase

import app.auth.AccessToken
import auth.TokenResponse
import auth.TokenResponseMapper
import com.google.gson.Gson

class TokenResponseParser(
    private val gson: Gson
) {
    fun parse(body: String): AccessToken {
        val tokenResponse = gson.fromJson(body, TokenResponse::class.java)
        // A null result from Gson throws NullPointerException here.
        return TokenResponseMapper().toAuthToken(tokenResponse!!)
    }
}
