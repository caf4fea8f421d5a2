/*
 * Wraps the Android Credential Manager to sign in with and register passkeys, turning its
 * responses and exceptions into the app's result types. The constructor decides once whether a
 * manager exists. Both suspend calls go through that manager, and isPasskeySupported reports the
 * same decision. Requests and responses pass as JSON strings straight to and from the platform.
 */
package passkey2

import android.content.Context
import android.os.Build
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.NoCredentialException
import app.logging2.Logger2
import app.platform.CreatePasskeyResult
import app.platform.NoPasskeysAvailable
import app.platform.PasskeyFailure
import app.platform.PasskeyRepository
import app.platform.PasskeyResult

class PasskeyManager(private val context: Context) : PasskeyRepository {

    /**
     * Stays null below Android P or when creation throws; the calls below then get null back
     * instead of reaching the platform.
     */
    private var credentialManager: CredentialManager? = null
    private var available = false

    init {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                credentialManager = CredentialManager.create(context)
                available = true
            }
        } catch (e: Throwable) {
            // Any Throwable from creation leaves passkeys reported as unsupported, so no caller
            // sees the error.
            available = false
        }
    }

    private fun buildRequest(authJson: String): GetCredentialRequest {
        val option = GetPublicKeyCredentialOption(authJson)
        // Asks only for credentials already on the device, so none found surfaces as
        // NoCredentialException instead of a wider prompt.
        return GetCredentialRequest(listOf(option), preferImmediatelyAvailableCredentials = true)
    }

    /** Pick a stored passkey for sign-in */
    override suspend fun pickPasskey(
        context: Context,
        authJson: String,
    ): PasskeyResult {
        Logger2.instance.logVerbose("Passkey, pickPasskey authJson: $authJson")
        val request = buildRequest(authJson)

        val credential = runCatching {
            credentialManager?.getCredential(context, request)
        }.onSuccess {
            Logger2.instance.logVerbose("Passkey, pickPasskey onSuccess: ${it?.credential}")
        }.onFailure {
            Logger2.instance.logVerbose("Passkey, pickPasskey onFailure: $it")
        }.getOrElse {
            // NoCredentialException becomes NoPasskeysAvailable and every other failure becomes
            // PasskeyFailure; this early return skips the type check below.
            return if (it is NoCredentialException) {
                NoPasskeysAvailable
            } else {
                PasskeyFailure
            }
        }?.credential

        // A null manager, or a credential that is not a passkey, also ends as NoPasskeysAvailable.
        return if (credential is PublicKeyCredential) {
            PasskeyResult.Success(credential.authenticationResponseJson)
        } else {
            NoPasskeysAvailable
        }
    }

    /** Create passkey in OS */
    override suspend fun createPasskey(
        context: Context,
        authJson: String,
    ): CreatePasskeyResult {
        var result: CreatePasskeyResult
        val request = CreatePublicKeyCredentialRequest(authJson)

        try {
            val response = credentialManager?.createCredential(context, request)
                    as CreatePublicKeyCredentialResponse
            result = CreatePasskeyResult.Success(response.registrationResponseJson)
        } catch (e: CreateCredentialException) {
            result = CreatePasskeyResult.Failure(e)
        }

        return result
    }

    override fun isPasskeySupported(): Boolean {
        return available
    }
}
