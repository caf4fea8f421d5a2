package mapping

import network.DriverOrderItemType
import java.io.ByteArrayInputStream

/**
 * The body is closed whether or not reading succeeds. On failure the stack trace is printed and
 * null is returned.
 */
fun DriverOrderItemType.readBytes(): ByteArray? {
    val string = runCatching { this.readString() }.getOrElse { t -> t.printStackTrace(); null }
    close()
    return string
}


fun DriverOrderItemType.toInputStream(): ByteArrayInputStream? {
    val stream = runCatching { ByteArrayInputStream(this.string().toByteArray()) }.getOrElse { t -> t.printStackTrace(); null }
    close()
    return stream
}

private fun DriverOrderItemType.readString() = string().toByteArray()
