package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * ageVerification alone defaults to false rather than null, yet its type still allows null. The
 * other flags and nested objects default to null and need checks.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto(
    @c_2("id")
    val id: String? = null,

    @c_2("name")
    val name: String? = null,

    @c_2("phone")
    val phone: String? = null,

    @c_2("need_proof_of_delivery")
    val needProofOfDelivery: Boolean? = null,

    @c_2("age_verification")
    val ageVerification: Boolean? = false,

    @c_2("door")
    val door: EvrivelDriverGatewayDtoDeliveryOrderV1DoorDto? = null,

    @c_2("buyout")
    val buyout: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,

    @c_2("extra_parameters")
    val extraParameters: EvrivelDriverGatewayDtoDeliveryOrderV1ParcelExtraParametersDto? = null,

    @c_2("payment")
    val payment: EvrivelDriverGatewayDtoPaymentsThirdPartyPayment? = null,

    @c_2("cashless_postpayment")
    val cashlessPostpayment: EvrivelDriverGatewayDtoDeliveryOrderV1CashlessPostpaymentDto? = null,
)
