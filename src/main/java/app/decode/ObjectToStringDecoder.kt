/*
 * Decodes any v_2 to its toString() text, ignoring options.
 */
package app.decode

import hg.v_2
import w.m_2

class ObjectToStringDecoder : Decoder<v_2, String> {
    override fun decode(data: v_2, options: m_2): String {
        return data.toString()
    }

}
