package passkey4

/**
 * Adding a value breaks exhaustive when-expressions over this enum until they handle it.
 */
internal enum class PasskeyEvent {
    PASSKEY_CREATED,
}
