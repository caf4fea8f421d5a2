package payment.googlepay

import m7.c_2

/**
 * Every field may be null, so tokenizationData must be checked before its token is read.
 */
data class PaymentMethodData(
    @c_2("description") var description: String?,
    @c_2("info") var info: Info?,
    @c_2("tokenizationData") var tokenizationData: TokenizationData?,
    @c_2("type") var type: String?,
)
