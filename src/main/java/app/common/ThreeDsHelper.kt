/*
 * Builds a form-encoded 3-D Secure request body from a payment result and pulls a wallet id out of
 * a URL path. The body carries the PaReq, MD and TermUrl fields, with each name and value
 * URL-encoded as UTF-8 and joined with = and &.
 */
package app.common

import android.net.Uri
import app.payment4.FondyCalneVoResult
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object ThreeDsHelper {
    @Throws(UnsupportedEncodingException::class)
    fun buildPaymentFormBody(result: FondyCalneVoResult): ByteArray {
        val default = Charsets.UTF_8
        val encode =
            URLEncoder.encode("PaReq", default.name().lowercase()) +
                "=" +
                URLEncoder.encode(result.pareq, default.name().lowercase()) +
                "&" +
                URLEncoder.encode("MD", default.name().lowercase()) +
                "=" +
                URLEncoder.encode(result.md, default.name().lowercase()) +
                "&" +
                URLEncoder.encode("TermUrl", default.name().lowercase()) +
                "=" +
                URLEncoder.encode(result.tempUrl, default.name().lowercase())
        return encode.toByteArray(charset = default)
    }

    fun extractWalletId(url: String): String {
        val segments: List<String> = Uri.parse(url).pathSegments
        val size = segments.size
        // Matches the pattern wallet/<id>/3ds anywhere in the path, and the first such match wins:
        // /api/wallet/abc/3ds gives abc, and no match gives an empty string.
        for (i in 0 until size) {
            if (segments[i].equals("wallet", ignoreCase = true)) {
                if (i + 2 < size &&
                    segments[i + 2].equals("3ds", ignoreCase = true)
                ) {
                    return segments[i + 1]
                }
            }
        }
        return ""
    }
}
