/*
 * Declares the Retrofit calls for signing a driver in. They ask which confirmation method applies,
 * exchange credentials for tokens, and create, list, delete and use WebAuthn passkeys. Passkey
 * creation follows the WebAuthn pattern: getCredentialOptions returns options the client uses,
 * then saveCreatedCredential sends the resulting credential. Passkey sign-in likewise pairs
 * getPasskeyAssertionOptions with getPasskeyAssertion.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import credential.passkey.CreatePasskeyRequestData
import credential.passkey.SignInPasskeyRequestData
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ua.com.evrivel.uklondriver.data.rest.dto.AuthRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAuthConfirmationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAuthConfirmationRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPasskeyAssertionOptionsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPasskeyCredentialsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPasskeyCredentialsOptionsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPasskeyCredentialsOptionsRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPasskeyIdentityDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelIdentityContractsAuthenticationResultDto

interface AuthApi {

    @POST("/api/v1/auth-confirmation")
    suspend fun getConfirmationMethod(
        @Body authConfirmationMethodRequest: EvrivelDriverGatewayDtoAuthConfirmationRequestDto
    ): EvrivelDriverGatewayDtoAuthConfirmationDto

    @POST("/api/v1/auth-tokens")
    suspend fun auth(
        @Body authRequest: AuthRequestDto
    ): EvrivelIdentityContractsAuthenticationResultDto

    @POST("/api/v1/webauthn/credential-options")
    suspend fun getCredentialOptions(
        @Body body: EvrivelDriverGatewayDtoPasskeyCredentialsOptionsRequestDto,
    ): EvrivelDriverGatewayDtoPasskeyCredentialsOptionsDto

    /**
     * The body types come from the credential.passkey package, not the DTO package. What is sent
     * is whatever those data classes serialize to.
     */
    @PUT("/api/v1/webauthn/credentials")
    suspend fun saveCreatedCredential(
        @Body body: CreatePasskeyRequestData
    )

    /**
     * Posts the signed assertion and returns the identity it resolves to as a passkey identity
     * DTO.
     */
    @POST("/api/v1/webauthn/assertion")
    suspend fun getPasskeyAssertion(
        @Body body: SignInPasskeyRequestData
    ): EvrivelDriverGatewayDtoPasskeyIdentityDto

    @GET("/api/v1/webauthn/assertion-options")
    suspend fun getPasskeyAssertionOptions(): EvrivelDriverGatewayDtoPasskeyAssertionOptionsDto

    @GET("/api/v1/webauthn/credentials")
    suspend fun getCredentials(): EvrivelDriverGatewayDtoPasskeyCredentialsDto

    /**
     * The credential id goes into the path, and nothing is returned.
     */
    @DELETE("/api/v1/webauthn/credentials/{id}")
    suspend fun deleteCredential(@Path("id") credentialId: String)
}
