package app.decode

import android.net.Uri
import b0.j
import java.io.File
import w.m_2

class FileUriDecoder : Decoder<Uri, File> {

    private fun isLocalFile(data: Uri): Boolean {
        if (j.q(data)) return false

        val scheme = data.scheme
        // Accepts only scheme-less or file URIs whose path is absolute.
        return (scheme == null || scheme == "file") &&
                data.path.orEmpty().startsWith('/') &&
                j.h(data) != null
    }

    override fun decode(data: Uri, options: m_2): File? {
        if (!isLocalFile(data)) return null
        return if (data.scheme == "file") {
            data.path?.let(::File)
        } else {
            // With no scheme, the whole URI string is already the path.
            data.toString().let(::File)
        }
    }
}
