package payment.googlepay

import m7.c_2

/**
 * The token and type may both be null. The generated toString includes the token value.
 */
data class TokenizationData(
    @c_2("token") var token: String?,
    @c_2("type") var type: String?
)
