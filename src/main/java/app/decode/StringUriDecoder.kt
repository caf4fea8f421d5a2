/*
 * Parses the string with Uri.parse and never returns null; options are unused.
 */
package app.decode

import android.net.Uri
import w.m_2

class StringUriDecoder : Decoder<String, Uri> {
    override fun decode(data: String, options: m_2): Uri {
        return Uri.parse(data)
    }

}
