/*
 * Wraps the array in a ByteBuffer without copying it; options are ignored.
 */
package app.decode

import java.nio.ByteBuffer
import w.m_2

class ByteArrayDecoder : Decoder<ByteArray, ByteBuffer> {

    override fun decode(data: ByteArray, options: m_2): ByteBuffer {
        return ByteBuffer.wrap(data)
    }
}
