package passkeys

/** The server's options for creating a passkey, as the JSON request the credential manager takes. */
data class CreatePasskeyOptions(val requestJson: String)
