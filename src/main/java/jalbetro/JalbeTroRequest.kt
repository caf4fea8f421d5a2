/*
 * A Volley request that turns raw network responses into JalbeTroResponse values. Success
 * responses reach the optional listener through deliverResponse. Error-range codes go to the error
 * listener passed to the base Request.
 */
package jalbetro

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser

open class JalbeTroRequest(
        method: Int,
        url: String,
        private var listener: Response.Listener<JalbeTroResponse>?,
        errorListener: Response.ErrorListener
) : Request<JalbeTroResponse>(method, url, errorListener) {

    override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<JalbeTroResponse> {
        val statusCode = networkResponse.statusCode
        // Status 400 through 599 take the VolleyError branch. Every other code, including 3xx, is wrapped
        // in HttpResponseData.
        return if (statusCode in 400..599) {
            Response.error(VolleyError(networkResponse))
        } else {
            // Cache metadata is derived from the response headers by Volley's HttpHeaderParser.
            Response.success(HttpResponseData(networkResponse), HttpHeaderParser.parseCacheHeaders(networkResponse))
        }
    }

    override fun deliverResponse(response: JalbeTroResponse) {
        // When no listener was given, a successful response is silently dropped.
        listener?.onResponse(response)
    }

    private class HttpResponseData(private val networkResponse: NetworkResponse) : JalbeTroResponse {
        override val statusCode: Int? = networkResponse.statusCode
        override val headers: Map<String, String>? = networkResponse.headers
        /**
         * The body is always decoded as UTF-8, whatever charset the headers declare.
         */
        override val body: String? = String(networkResponse.data, Charsets.UTF_8)
        override val error: String? = null
    }

    private companion object
}
