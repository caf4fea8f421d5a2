/*
 * Enumerates passkey events; its only value marks a created passkey.
 */
package courier2

enum class PasskeyEvent {
    PASSKEY_CREATED,
}
