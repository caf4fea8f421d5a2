package order.repository

import app.dispatchers.IoDispatcher
import app.datasource.HostDependencies
import app.domain.ConfirmationMethod
import app.logging2.Logger2
import app.platform.DeviceInfoProvider
import app.auth.AccessToken
import app.util.AppSession
import auth.AuthConfirmationMapper
import auth.TokenResponseMapper
import app.driver2.DriverApi.PasskeyAuthApi
import credential.passkey.CreatePasskeyData
import credential.passkey.Passkey
import credential.passkey.PasskeySignInAuthenticatorData
import credential.passkey.PasskeySignUpAuthenticatorData
import credential.passkey.SignInPasskeyData
import passkey.mapper.PasskeyMapper
import ua.com.evrivel.uklondriver.data.rest.dto.AuthRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPasskeyCredentialsOptionsRequestDto

/**
 * Driver sign-in, passkey credentials and the stored access token.
 */
class AuthRepository(dispatcher: IoDispatcher,
                     dataProvider: HostDependencies,
                     private val appDataProvider: DeviceInfoProvider) : BaseRepository(dispatcher, dataProvider), PasskeyAuthApi {

    /**
     * Client id constant sent as clientId in every password-grant request built by auth.
     */
    companion object {
        private const val DEFAULT_CLIENT_ID = "YOUR_CLIENT_ID"
        private const val DEFAULT_DEVICE_ID = "YOUR_DEVICE_ID"
    }

    override suspend fun auth(login: String, authCode: String) {
        val session = AppSession
        // Custom token lifetimes apply only in debug builds and only when both session counters
        // are nonzero; otherwise both values are null. For example, a debug build with
        // sessionCount 60 and launchCount 0 passes null for both lifetimes.
        val sessionCount = if (appDataProvider.isDebug() && session.sessionCount != (0) && session.launchCount != (0)) session.sessionCount else null
        val launchCount = if (appDataProvider.isDebug() && session.sessionCount != (0) && session.launchCount != (0)) session.launchCount else null
        // Any failure is logged, then mapped by errorMapper and rethrown, so saveToken runs only
        // after a successful exchange and a failed login leaves the stored token untouched.
        val token = try {
            val request = AuthRequestDto(clientId = DEFAULT_CLIENT_ID,
                    grantType = AuthRequestDto.GrantType.PASSWORD,
                    username = login,
                    password = authCode,
                    accessTokenLifetimeSeconds = sessionCount,
                    refreshTokenLifetimeSeconds = launchCount)
            // The raw authentication result becomes an AccessToken through TokenResponseMapper
            // before it is stored.
            apiService.authenticate(request).let { TokenResponseMapper().fromAuthenticationResult(it) }
        } catch (error: Throwable) {
            Logger2.logWarning("TokenRepository.tokenRequest " + error.localizedMessage)
            throw errorMapper.map(error)
        }
        saveToken(token)
    }

    override suspend fun getCredentialOptions(): PasskeySignUpAuthenticatorData {
        return try {
            // Only the first character is title-cased, so a platform name of "android" is sent as
            // the display name "Android".
            val platformName = appDataProvider.getPlatformName().replaceFirstChar { it.titlecase() }
            apiService
                    .getCredentialOptions(EvrivelDriverGatewayDtoPasskeyCredentialsOptionsRequestDto(displayName = platformName))
                    .let { PasskeyMapper().toCredentialsOptions(it) }
        } catch (error: Throwable) {
            // Errors from the options request reach callers only in their mapped form.
            throw errorMapper.map(error)
        }
    }

    override suspend fun getCredentials(): List<Passkey> {
        return try {
            // Passkeys with an empty deviceName are dropped, and the remaining ones are ordered
            // newest first by registrationDateMillis.
            apiService
                    .getCredentials()
                    .let { PasskeyMapper().toCredentialList(it) }
                    .filter { it.deviceName.isNotEmpty() }
                    .sortedByDescending { it.registrationDateMillis }
        } catch (error: Throwable) {
            throw errorMapper.map(error)
        }
    }

    override suspend fun deleteCredential(credentialId: String) {
        try {
            apiService
                    .deleteCredential(credentialId)
        } catch (error: Throwable) {
            // A KotlinNullPointerException (a call with no body) is swallowed, so the delete returns normally; every other error is
            // mapped and rethrown.
            if (error !is KotlinNullPointerException) {
                throw errorMapper.map(error)
            }
        }
    }

    /**
     * Fetches the assertion options that a passkey sign-in needs before passkeyAuth can submit the
     * signed result.
     */
    override suspend fun getPasskeyAssertionOptions(): PasskeySignInAuthenticatorData {
        return try {
            apiService
                    .getPasskeyAssertionOptions()
                    .let { PasskeyMapper().toAssertionOptions(it) }
        } catch (error: Throwable) {
            throw errorMapper.map(error)
        }
    }

    override suspend fun passkeyAuth(signInPasskeyData: SignInPasskeyData) {
        val session = AppSession
        // Uses the same debug-only lifetime rule as auth: both counters must be nonzero, or both
        // lifetimes are null.
        val sessionCount = if (appDataProvider.isDebug() && session.sessionCount != (0) && session.launchCount != (0)) session.sessionCount else null
        val launchCount = if (appDataProvider.isDebug() && session.sessionCount != (0) && session.launchCount != (0)) session.launchCount else null
        val token = try {
            // The mapper puts the sign-in data and both lifetimes into one request, and the
            // identity it returns is turned into an AccessToken.
            apiService.getPasskeyAssertion(PasskeyMapper()
                    .toSignInRequest(from = signInPasskeyData,
                    accessTokenLifetimeSeconds = sessionCount,
                    refreshTokenLifetimeSeconds = launchCount))
                    .let { TokenResponseMapper().fromPasskeyIdentity(it) }
        } catch (error: Throwable) {
            // The failure is logged under this class's name before it is mapped, as in auth.
            Logger2.logWarning(AuthRepository::class.java.name + " passkeyAuth failure: " + error.localizedMessage)
            throw errorMapper.map(error)
        }
        // The token is saved only when the assertion call and the mapping both succeed.
        saveToken(token)
    }

    override suspend fun saveCreatedCredential(credentialData: CreatePasskeyData) {
        try {
            // Sends the newly created passkey to the server; the call returns nothing, so success
            // is simply the absence of an exception.
            apiService.saveCreatedCredential(PasskeyMapper().toAuthRequest(credentialData))
        } catch (error: Throwable) {
            throw errorMapper.map(error)
        }
    }

    /**
     * Both sign-in paths store their token here; getToken reads it back and clearToken resets it
     * through the same soundService setter.
     */
    private suspend fun saveToken(token: AccessToken) {
        soundService.setAuthToken(token)
    }

    /** With no stored token (a fresh install or after logout) the token reads as empty. */
    override suspend fun getToken(): AccessToken = soundService.getAuthToken() ?: AccessToken("", "", "", "", 0, "", "")

    /**
     * Setting null removes the token, so a later getToken returns the empty AccessToken instead of
     * null.
     */
    override suspend fun clearToken() {
        soundService.setAuthToken(null)
    }

    override suspend fun getAuthConfirmationMethod(phoneNumber: String,
                                          recaptchaToken: String): ConfirmationMethod {
        return try {
            // The same mapper instance builds the confirmation request from the phone number and
            // recaptcha token and then maps the response to a ConfirmationMethod.
            val mapper = AuthConfirmationMapper()
            mapper
                    .createAuthConfirmationRequest(phoneNumber, recaptchaToken)
                    .let { apiService.getConfirmationMethod(it) }
                    .let { mapper.mapConfirmationMethod(it) }
        } catch (error: Throwable) {
            // Failures in building the request, calling the server or mapping the response are all
            // mapped the same way.
            throw errorMapper.map(error)
        }
    }

}
