package app.network4

import app.logging2.Logger2
import okhttp3.Interceptor
import okhttp3.Response

/** Debug builds only: logs the header names that a request carries on the wire. */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Logger2.logDebugWithTag("Http", "${request.url} headers: ${request.headers.names()}")
        return chain.proceed(request)
    }
}
