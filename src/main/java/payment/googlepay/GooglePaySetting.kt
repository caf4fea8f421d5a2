/*
 * Merchant and gateway settings, where the merchant ID and the lists of allowed auth methods and
 * card networks are optional.
 */
package payment.googlepay

data class GooglePaySetting(
    val merchantName: String,
    val merchantId: String?,
    val gateway: String,
    val gatewayMerchantId: String,
    val allowedAuthMethods: List<String>?,
    val allowedCardNetworks: List<String>?
)
