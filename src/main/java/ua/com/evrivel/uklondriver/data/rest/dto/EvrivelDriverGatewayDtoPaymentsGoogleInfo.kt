package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * All fields are optional. billingAddress stays null when the payload omits it.
 */
data class EvrivelDriverGatewayDtoPaymentsGoogleInfo(
    @JsonName("card_network")
    val cardNetwork: String? = null,
    @JsonName("card_details")
    val cardDetails: String? = null,
    @JsonName("billing_address")
    val billingAddress: EvrivelDriverGatewayDtoPaymentsGoogleBillingAddress? = null
)
