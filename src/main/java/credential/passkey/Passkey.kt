/*
 * Plain holder for one passkey's details; only lastUsedMillis may be null.
 */
package credential.passkey

data class Passkey(
    val id: String,
    val deviceName: String,
    val registrationDateMillis: Long,
    val lastUsedMillis: Long?
)
