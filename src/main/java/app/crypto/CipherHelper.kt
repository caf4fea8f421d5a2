package app.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CipherHelper {

    /**
     * Decrypts Base64 [encryptedData] with AES; [key] and [iv] are used as their UTF-8 bytes, so
     * their lengths pick the key size (16, 24 or 32) and must give a 16-byte IV.
     */
    fun decryptAes(encryptedData: String, key: String, iv: String, mode: CipherMode, padding: Padding): String {
        val cipher = Cipher.getInstance("AES/${mode.name}/${padding.transformationName}")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(iv.toByteArray(Charsets.UTF_8)),
        )
        return String(cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT)), Charsets.UTF_8)
    }
}
