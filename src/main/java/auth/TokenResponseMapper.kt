/*
 * Converts three token payload shapes into the same AccessToken domain object: the Gson-parsed
 * TokenResponse, whose fields are non-null, and two gateway DTOs whose fields may be null. The
 * mappers share no state, so they can be called in any order.
 */
package auth

import app.auth.AccessToken
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPasskeyIdentityDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelIdentityContractsAuthenticationResultDto

class TokenResponseMapper {
    fun toAuthToken(tokenResponse: TokenResponse): AccessToken {
        return AccessToken(
            accessToken = tokenResponse.accessToken,
            refreshToken = tokenResponse.refreshToken,
            clientId = tokenResponse.clientId,
            tokenType = tokenResponse.tokenType,
            expiresIn = tokenResponse.expiresIn,
            issued = tokenResponse.issued,
            expires = tokenResponse.expires,
        )
    }

    /**
     * Missing fields do not fail the mapping: null strings become empty and a null expiresIn
     * becomes 0, so from this result alone an absent token looks the same as an empty one.
     */
    fun fromPasskeyIdentity(tokenResponse: EvrivelDriverGatewayDtoPasskeyIdentityDto): AccessToken {
        return AccessToken(
            accessToken = tokenResponse.accessToken.orEmpty(),
            refreshToken = tokenResponse.refreshToken.orEmpty(),
            clientId = tokenResponse.clientId.orEmpty(),
            tokenType = tokenResponse.tokenType.orEmpty(),
            expiresIn = tokenResponse.expiresIn ?: 0L,
            issued = tokenResponse.issued.orEmpty(),
            expires = tokenResponse.expires.orEmpty(),
        )
    }

    /**
     * Applies the same null defaults as fromPasskeyIdentity, here to the identity service's
     * authentication result.
     */
    fun fromAuthenticationResult(tokenResponse: EvrivelIdentityContractsAuthenticationResultDto): AccessToken {
        return AccessToken(
            accessToken = tokenResponse.accessToken.orEmpty(),
            refreshToken = tokenResponse.refreshToken.orEmpty(),
            clientId = tokenResponse.clientId.orEmpty(),
            tokenType = tokenResponse.tokenType.orEmpty(),
            expiresIn = tokenResponse.expiresIn ?: 0L,
            issued = tokenResponse.issued.orEmpty(),
            expires = tokenResponse.expires.orEmpty(),
        )
    }
}
