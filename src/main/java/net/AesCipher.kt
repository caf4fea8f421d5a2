/*
 * Holds one shared AES key and IV and uses them to encrypt or decrypt whole packet payloads in CBC
 * mode with PKCS7 padding. PacketReader and PacketWriter both call through here, so one key pair
 * serves both directions until setKeys replaces it. setKeys must run before either packet method,
 * because reading the lateinit key or iv earlier throws UninitializedPropertyAccessException.
 */
package net

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    private lateinit var key: ByteArray
    private lateinit var iv: ByteArray
    /**
     * setKeys stores this with the key material; other code can read it but only setKeys can
     * change it.
     */
    var protocolVersion = 0
        private set

    private fun decrypt(
        encryptedBytes: ByteArray,
        key: ByteArray,
        iv: ByteArray,
    ): ByteArray {
        val ivSpec = IvParameterSpec(iv)
        val keySpec = SecretKeySpec(key, "AES")
        // A new Cipher is built on every call, so no cipher state carries over from one packet to
        // the next.
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        val original = cipher.doFinal(encryptedBytes)
        return original
    }

    private fun encrypt(
        decryptedBytes: ByteArray,
        key: ByteArray,
        iv: ByteArray,
    ): ByteArray {
        val ivSpec = IvParameterSpec(iv)
        val keySpec = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        val encrypted = cipher.doFinal(decryptedBytes)
        return encrypted
    }

    fun decryptPacket(decryptedBytes: ByteArray): ByteArray {
        return decrypt(decryptedBytes, key, iv)
    }

    fun encryptPacket(decryptedBytes: ByteArray): ByteArray {
        return encrypt(decryptedBytes, key, iv)
    }

    fun setKeys(
        key: ByteArray,
        iv: ByteArray,
        protocolVersion: Int,
    ) {
        this.key = key
        this.iv = iv
        this.protocolVersion = protocolVersion
    }

}
