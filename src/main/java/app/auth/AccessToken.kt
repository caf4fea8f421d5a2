package app.auth

/** The driver's sign-in token, as the token endpoint returns it. */
data class AccessToken(
    val accessToken: String,
    val refreshToken: String,
    val clientId: String,
    val tokenType: String,
    val expiresIn: Long,
    val issued: String,
    val expires: String,
    /** Hashed into the token refresh request; neither the token response nor the app's settings carry one, so it stays null. */
    val clientSecret: String? = null,
) {
    val token get() = accessToken
}
