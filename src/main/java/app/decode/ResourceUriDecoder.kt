package app.decode

import android.content.ContentResolver
import android.net.Uri
import w.m_2

class ResourceUriDecoder : Decoder<Uri, Uri> {

    private fun isResourceUri(data: Uri): Boolean {
        return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                !data.authority.isNullOrBlank() && data.pathSegments.size == 2
    }

    override fun decode(data: Uri, options: m_2): Uri? {
        if (!isResourceUri(data)) return null

        val authority = data.authority.orEmpty()
        val resources = options.g().packageManager.getResourcesForApplication(authority)

        // pathSegments must be exactly [type, name]; getIdentifier returns 0 when nothing matches.
        val id = resources.getIdentifier(
            /* name = */ data.pathSegments[1],
            /* defType = */ data.pathSegments[0],
            /* defPackage = */ authority
        )
        check(id != 0) { "Invalid android.resource URI: $data" }

        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
    }
}
