package app.crypto

/** Block cipher mode, named as in a javax.crypto transformation. */
enum class CipherMode {
    CBC,
}
