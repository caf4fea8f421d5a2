package app.crypto

import java.math.BigDecimal

/**
 * Decrypts the money amounts the gateway sends encrypted with the payment encryption key, the way
 * UpdateDriverConfigurationUseCase decrypts that key: AES/CBC/PKCS5 with the key's first half as
 * IV.
 */
object AmountDecryptor {

    /** Null when either value is missing or does not decrypt to a number, so callers fall back. */
    fun decryptAmount(encrypted: String?, paymentEncryptionKey: String?): BigDecimal? {
        if (encrypted.isNullOrEmpty() || paymentEncryptionKey.isNullOrEmpty()) return null
        return runCatching {
            CipherHelper.decryptAes(
                encryptedData = encrypted,
                key = paymentEncryptionKey,
                iv = paymentEncryptionKey.substring(0, paymentEncryptionKey.length / 2),
                mode = CipherMode.CBC,
                padding = Padding.PKCS5
            ).trim().toBigDecimal()
        }.getOrNull()
    }
}
