/*
 * Builds a string cache key for a Uri: android.resource URIs get an extra suffix computed from
 * options, others use their plain string form.
 */
package app.cache.key

import android.content.ContentResolver
import android.net.Uri
import b0.j
import w.m_2

class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: m_2): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${j.k(options.g().resources.configuration)}"
        } else {
            data.toString()
        }
    }
}
