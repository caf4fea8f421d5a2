/*
 * Signs strings with HMAC-SHA512 under one shared secret and returns the digest as hex through
 * ByteCodec. setSecret must be called before sign, because reading the lateinit secret earlier
 * throws UninitializedPropertyAccessException.
 */
package net

import app.logging2.Logger2
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HmacSigner {
    private lateinit var secret: String

    private fun hmacSha512(
        msg: ByteArray,
        secret: ByteArray,
    ): String {
        val signingKey = SecretKeySpec(secret, "HmacSHA512")
        var mac: Mac? = null
        try {
            mac = Mac.getInstance("HmacSHA512")
            mac.init(signingKey)
        } catch (e: NoSuchAlgorithmException) {
            Logger2.logVerbose("HMACUtil Exception: " + e.message)
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            Logger2.logVerbose("HMACUtil Exception: " + e.message)
            e.printStackTrace()
        }
        val digest = mac!!.doFinal(msg)
        return ByteCodec.toHex(digest)
    }


    fun sign(msg: String): String {
        // The message and the secret are both UTF-8 encoded, so the same text under the same
        // secret always gives the same signature.
        val msgBytes = msg.toByteArray(Charsets.UTF_8)
        val secretBytes = secret.toByteArray(Charsets.UTF_8)
        return hmacSha512(msgBytes, secretBytes)
    }

    fun setSecret(secret: String) {
        this.secret = secret
    }

}
