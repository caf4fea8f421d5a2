/*
 * Converts a T into a V; the decoders shown return null for inputs they reject.
 */
package app.decode

import w.m_2

fun interface Decoder<T : Any, out V : Any> {
    fun decode(data: T, options: m_2): V?
}
