package app.decode

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.DrawableRes
import w.m_2

class ResourceIdDecoder : Decoder<Int, Uri> {

    override fun decode(@DrawableRes data: Int, options: m_2): Uri? {
        return if (!isValidResourceId(data, options.g())) {
            null
        } else {
            // This yields the numeric one-segment form, which ResourceUriDecoder's two-segment
            // check does not accept.
            Uri.parse("android.resource://${options.g().packageName}/$data")
        }
    }

    /**
     * Ids that cannot be resolved, including 0, throw NotFoundException and count as invalid.
     */
    private fun isValidResourceId(@DrawableRes resId: Int, context: Context): Boolean {
        return try {
            context.resources.getResourceEntryName(resId) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
