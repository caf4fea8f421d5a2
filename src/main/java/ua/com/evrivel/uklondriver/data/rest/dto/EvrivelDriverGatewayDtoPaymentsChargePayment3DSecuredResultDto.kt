/*
 * Gson-mapped result of a 3-D Secure card charge: a status and error code, plus pareq, md, ACS URL
 * and a temporary URL.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null.
 */
data class EvrivelDriverGatewayDtoPaymentsChargePayment3DSecuredResultDto(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("pareq")
    val pareq: String? = null,
    @SerializedName("md")
    val md: String? = null,
    @SerializedName("acs_url")
    val acsUrl: String? = null,
    @SerializedName("temp_url")
    val tempUrl: String? = null,
    @SerializedName("error_code")
    val errorCode: String? = null,
)
