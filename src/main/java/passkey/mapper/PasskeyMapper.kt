/*
 * Turns passkey registration and sign-in data into request objects for the gateway, and turns the
 * gateway's option and credential DTOs into the passkey domain types. Outbound mappings copy
 * fields one to one. Inbound mappings fail with IllegalStateException when a required value is
 * null. Missing optional values are replaced by the companion constants or by empty lists. The
 * class holds no state, so its methods can be called in any order.
 */
package passkey.mapper

import app.numeric.secondsToMillis
import credential.passkey.CreatePasskeyData
import credential.passkey.CreatePasskeyRequestData
import credential.passkey.Passkey
import credential.passkey.PasskeySignInAuthenticatorData
import credential.passkey.PasskeySignUpAuthenticatorData
import credential.passkey.SignInPasskeyData
import credential.passkey.SignInPasskeyRequestData
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPasskeyAssertionOptionsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPasskeyCredentialsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPasskeyCredentialsOptionsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPasskeyRelyingPartyDto

@Suppress("FunctionName")
internal class PasskeyMapper {

    /**
     * Copies the attestation result field for field. Transports are passed through unchanged.
     */
    fun toAuthRequest(data: CreatePasskeyData): CreatePasskeyRequestData = CreatePasskeyRequestData(
        id = data.id,
        rawId = data.rawId,
        response = CreatePasskeyRequestData.Response(
            attestationObject = data.response.attestationObject,
            clientDataJSON = data.response.clientDataJSON,
            transports = data.response.transports,
        ),
        type = data.type,
    )

    /**
     * A null relyingPartyId throws IllegalStateException before anything is built. For example, a
     * DTO with a null timeout and null userVerification yields timeout 0 and userVerification
     * "required".
     */
    fun toAssertionOptions(dto: EvrivelDriverGatewayDtoPasskeyAssertionOptionsDto): PasskeySignInAuthenticatorData {
        val relyingPartyId = checkNotNull(dto.relyingPartyId)
        val authenticatorData = PasskeySignInAuthenticatorData(
            challenge = dto.challenge,
            timeout = dto.timeout ?: DEFAULT_TIMEOUT,
            rpId = relyingPartyId,
            userVerification = dto.userVerification?.value ?: DEFAULT_USER_VERIFICATION,
        )
        return authenticatorData
    }

    fun toCredentialsOptions(dto: EvrivelDriverGatewayDtoPasskeyCredentialsOptionsDto): PasskeySignUpAuthenticatorData {
        // The relying party is destructured by position, so its first two components are bound as
        // id and name. A missing relying party falls back to a default-constructed instance, and
        // the checks below then decide whether its values are usable.
        val (id, name) = dto.relyingParty ?: EvrivelDriverGatewayDtoPasskeyRelyingPartyDto()
        val displayName = dto.user?.displayName
        val userName = dto.user?.name
        val userId = dto.user?.id
        // Each check throws IllegalStateException on null and smart-casts the value to non-null
        // for the constructor below. This makes the whole mapping fail before any partial options
        // are built.
        checkNotNull(name)
        checkNotNull(id)
        checkNotNull(displayName)
        checkNotNull(userName)
        checkNotNull(userId)
        // A null pubKeyCredParams list becomes an empty list. A null entry inside the list still
        // produces a param, with the fallback alg and type.
        val options = PasskeySignUpAuthenticatorData(
            challenge = dto.challenge,
            rp = PasskeySignUpAuthenticatorData.AuthRp(
                id = id,
                name = name,
            ),
            user = PasskeySignUpAuthenticatorData.AuthUser(
                id = userId,
                name = userName,
                displayName = displayName,
            ),
            pubKeyCredParams = dto.pubKeyCredParams?.map { param ->
                PasskeySignUpAuthenticatorData.PubKeyCredParam(
                    alg = param?.alg ?: DEFAULT_CRED_PARAM_ALG,
                    type = param?.type?.value ?: DEFAULT_CRED_PARAM_TYPE,
                )
            } ?: emptyList(),
        )
        return options
    }

    /**
     * Builds the assertion request from the signed response. Both token lifetimes are passed
     * through as given, including null.
     */
    fun toSignInRequest(
        from: SignInPasskeyData,
        accessTokenLifetimeSeconds: Int?,
        refreshTokenLifetimeSeconds: Int?,
    ) = SignInPasskeyRequestData(
        id = from.id,
        rawId = from.rawId,
        response = SignInPasskeyRequestData.Response(
            authenticatorData = from.response.authenticatorData,
            clientDataJSON = from.response.clientDataJSON,
            signature = from.response.signature,
        ),
        type = from.type,
        accessTokenLifetimeSeconds = accessTokenLifetimeSeconds,
        refreshTokenLifetimeSeconds = refreshTokenLifetimeSeconds,
    )

    /**
     * A null propertyKeys list gives an empty result. userHandle is used as the device name, with
     * an empty fallback. A missing registration date becomes 0 millis, while a missing lastUsed
     * stays null.
     */
    fun toCredentialList(dto: EvrivelDriverGatewayDtoPasskeyCredentialsDto): List<Passkey> =
        dto.propertyKeys?.map { data ->
            Passkey(
                id = data.id,
                deviceName = data.userHandle ?: PASSKEY_DEFAULT_NAME,
                registrationDateMillis = data.registrationDate?.secondsToMillis() ?: 0L,
                lastUsedMillis = data.lastUsed?.secondsToMillis(),
            )
        } ?: emptyList()


    /**
     * Fallback values used when the gateway omits optional fields.
     */
    private companion object {
        const val DEFAULT_TIMEOUT = 0L
        const val DEFAULT_USER_VERIFICATION = "required"
        const val DEFAULT_CRED_PARAM_ALG = 0
        const val DEFAULT_CRED_PARAM_TYPE = ""

        const val PASSKEY_DEFAULT_NAME = ""
    }
}
