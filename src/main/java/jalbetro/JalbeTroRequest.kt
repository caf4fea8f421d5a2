package jalbetro

import r0.n_2
import r0.p_2
import r0.u_2
import r0.k_2
import s0.e_2
import tf.d_2

open class JalbeTroRequest(
        method: Int,
        url: String,
        private var listener: p_2.b_2<JalbeTroResponse>?,
        errorListener: p_2.a_2
) : n_2<JalbeTroResponse>(method, url, errorListener) {

    override fun I(networkResponse: k_2): p_2<JalbeTroResponse> {
        val statusCode = networkResponse.a
        // Status 400 through 599 take the u_2 branch. Every other code, including 3xx, is wrapped
        // in HttpResponseData.
        return if (statusCode in 400..599) {
            p_2.a(u_2(networkResponse))
        } else {
            p_2.c(HttpResponseData(networkResponse), e_2.e(networkResponse))
        }
    }

    /**
     * With a null listener the response is dropped.
     */
    override fun i(response: JalbeTroResponse) {
        listener?.a(response)
    }

    private class HttpResponseData(private val networkResponse: k_2) : JalbeTroResponse {
        override val statusCode: Int? = networkResponse.a
        override val headers: Map<String, String>? = networkResponse.c
        /**
         * The whole body byte array is decoded into a String when the wrapper is built.
         */
        override val body: String? = String(networkResponse.b, d_2.b)
        override val error: String? = null
    }

    private companion object
}
