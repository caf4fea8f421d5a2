/*
 * Gson-mapped delivery receiver: contact strings, proof-of-delivery and age-verification flags,
 * plus nested door, buyout money, extra-parameter, third-party payment and cashless-postpayment
 * objects.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor that Gson can
 * use, so a missing age_verification key reads as false, while an explicit JSON null still yields
 * null.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("need_proof_of_delivery")
    val needProofOfDelivery: Boolean? = null,

    @SerializedName("age_verification")
    val ageVerification: Boolean? = false,

    @SerializedName("door")
    val door: EvrivelDriverGatewayDtoDeliveryOrderV1DoorDto? = null,

    @SerializedName("buyout")
    val buyout: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,

    @SerializedName("extra_parameters")
    val extraParameters: EvrivelDriverGatewayDtoDeliveryOrderV1ParcelExtraParametersDto? = null,

    @SerializedName("payment")
    val payment: EvrivelDriverGatewayDtoPaymentsThirdPartyPayment? = null,

    @SerializedName("cashless_postpayment")
    val cashlessPostpayment: EvrivelDriverGatewayDtoDeliveryOrderV1CashlessPostpaymentDto? = null,
)
