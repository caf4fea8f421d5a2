/*
 * Describes the passkey operations: picking or creating a credential from a JSON request, with
 * separate sealed result types for sign-in and creation.
 */
package app.platform

import android.content.Context

/** Passkeys of the OS credential manager; the app binds [passkey2.PasskeyManager]. */
interface PasskeyRepository {
    suspend fun pickPasskey(context: Context, authJson: String): PasskeyResult
    suspend fun createPasskey(context: Context, authJson: String): CreatePasskeyResult
    fun isPasskeySupported(): Boolean
}

sealed interface PasskeyResult {
    data class Success(val value: String) : PasskeyResult
}

/**
 * Declared at top level, yet still one of PasskeyResult's cases.
 */
data object NoPasskeysAvailable : PasskeyResult

data object PasskeyFailure : PasskeyResult

sealed interface CreatePasskeyResult {
    data class Success(val credentialJson: String) : CreatePasskeyResult
    data class Failure(val exception: Exception) : CreatePasskeyResult
}
