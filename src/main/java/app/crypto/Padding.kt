package app.crypto

/** Padding scheme, with its name in a javax.crypto transformation. */
enum class Padding(val transformationName: String) {
    PKCS5("PKCS5Padding"),
}
