package app.network4

import app.logging2.Logger2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Debug builds only: logs each call with its status and duration, around the app's other
 * interceptors.
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val millis = (System.nanoTime() - start) / 1_000_000
        Logger2.logDebugWithTag("Http", "${request.method} ${request.url} -> ${response.code} in ${millis}ms")
        return response
    }
}
