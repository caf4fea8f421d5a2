package auth

import app.json.JsonName

/**
 * Each JsonName key must match the snake_case field name in the token JSON.
 */
data class TokenResponse(
    @JsonName("access_token") val accessToken: String,
    @JsonName("token_type") val tokenType: String,
    @JsonName("refresh_token") val refreshToken: String,
    @JsonName("client_id") val clientId: String,
    @JsonName("expires_in") val expiresIn: Long,
    @JsonName("expires") val expires: String,
    @JsonName("issued") val issued: String,
)
