package app.crypto

import java.security.MessageDigest

object Md5Util {

    /** Lower-case hex MD5 of the UTF-8 bytes; null is hashed as an empty string. */
    fun md5(value: String?): String =
        MessageDigest.getInstance("MD5")
            .digest(value.orEmpty().toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
