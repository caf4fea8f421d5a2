package auth

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key must match the snake_case field name in the token JSON.
 */
data class TokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("expires") val expires: String,
    @SerializedName("issued") val issued: String,
)
