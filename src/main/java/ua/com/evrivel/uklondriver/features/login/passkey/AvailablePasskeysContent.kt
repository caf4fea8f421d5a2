/*
 * Holds the passkey rows shown on screen and whether creating another passkey is allowed.
 */
package ua.com.evrivel.uklondriver.features.login.passkey

data class AvailablePasskeysContent(
    val passkeys: List<Passkey>,
    val isCreateButtonEnabled: Boolean
) : PasskeyScreenState.PasskeyContent {

    data class Passkey(
        val id: String,
        val deviceName: String,
        val isCurrentDevice: Boolean
    )
}
