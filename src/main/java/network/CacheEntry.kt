/*
 * Persists HTTP response metadata as text. writeTo emits the sent time, received time, a 1/0
 * handshake flag, the header count and then one "name: value" line per header. The reading
 * constructor consumes the same fields in the same order. The second constructor copies them from
 * a live response.
 */
package network

import hg.d0_2
import hg.d_2
import hg.u_2
import hg.x_2
import java.io.IOException
import util.addLenient
import wg.f_2
import wg.g_2

internal class CacheEntry {
    val sentRequestAtMillis: Long
    val receivedResponseAtMillis: Long
    val headers: u_2
    val hasHandshake: Boolean
    /**
     * Parsed on first access only, with no locking, so the entry must not be shared across threads
     * while these are first read.
     */
    val cacheControl: d_2 by lazy(LazyThreadSafetyMode.NONE) { d_2.n.b(headers) }
    val contentType: x_2? by lazy(LazyThreadSafetyMode.NONE) { headers.c("Content-Type")?.let { x_2.e.b(it) } }

    // Reads the line-based format produced by writeTo.
    constructor(source: g_2) {
        sentRequestAtMillis = source.B().toLong()
        receivedResponseAtMillis = source.B().toLong()
        // Any value above zero counts as a handshake, matching the 1 or 0 written below.
        hasHandshake = source.B().toInt() > 0
        val numberOfHeaders = source.B().toInt()
        headers = u_2.a_2().apply {
            repeat(numberOfHeaders) {
                // The header count read just above fixes how many lines are consumed here, so the
                // count must match the lines that follow.
                addLenient(source.B())
            }
        }.f()
    }

    constructor(response: d0_2) {
        sentRequestAtMillis = response.m0()
        receivedResponseAtMillis = response.X()
        hasHandshake = response.n() != null
        headers = response.z()
    }

    @Throws(IOException::class)
    fun writeTo(sink: f_2) {
        with(sink) {
            // This write order must stay the same as the read order in the first constructor, or
            // stored entries will parse into the wrong fields.
            sink.T(sentRequestAtMillis).c0(10)
            sink.T(receivedResponseAtMillis).c0(10)
            sink.T(if (hasHandshake) 1L else 0L).c0(10)
            val numberOfHeaders = headers.size()
            sink.T(numberOfHeaders.toLong()).c0(10)
            repeat(numberOfHeaders) { index ->
                sink.u(headers.g(index))
                    .u(": ")
                    .u(headers.m(index))
                    .c0(10)
            }
        }
    }
}
