/*
 * Returns a copy of a request that adds a bearer Authorization header built from the token.
 */
package app.cache.usecase

import app.auth.AccessToken
import okhttp3.Request

class AuthorizedRequestBuilder {
    fun withBearerToken(initialRequest: Request, token: AccessToken): Request {
        val authorizedHeaders = initialRequest.headers.newBuilder()
            .add("Authorization", "Bearer ${token.accessToken}")
            .build()

        // newBuilder copies the original request, which stays unchanged.
        return initialRequest.newBuilder()
            .headers(authorizedHeaders)
            .build()
    }
}
