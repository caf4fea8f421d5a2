/*
 * Intercept suspends, reading a chain's request and size to yield a response.
 */
package interceptor

import request.EtherViewModel
import request.Response
import size.Size

interface Interceptor {

    suspend fun intercept(chain: Chain): Response

    interface Chain {
        fun request(): EtherViewModel

        val size: Size
    }
}
