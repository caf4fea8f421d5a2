/*
 * Reads an OkHttp response body into a byte array or a ByteArrayInputStream, printing any failure
 * and returning null, and closes the body afterwards whether or not the read succeeded.
 */
package mapping

import java.io.ByteArrayInputStream
import okhttp3.ResponseBody

fun ResponseBody.readBytes(): ByteArray? {
    val string = runCatching { this.readString() }.getOrElse { t -> t.printStackTrace(); null }
    close()
    return string
}


fun ResponseBody.toInputStream(): ByteArrayInputStream? {
    val stream = runCatching { ByteArrayInputStream(this.string().toByteArray()) }.getOrElse { t -> t.printStackTrace(); null }
    close()
    return stream
}

private fun ResponseBody.readString() = string().toByteArray()
