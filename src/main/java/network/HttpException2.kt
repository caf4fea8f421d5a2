/*
 * Unchecked exception whose message is "HTTP " followed by two values from the wrapped response.
 */
package network

import hg.d0_2

internal class HttpException2(private val response: d0_2) :
    RuntimeException("HTTP ${response.k()}: ${response.A()}")
