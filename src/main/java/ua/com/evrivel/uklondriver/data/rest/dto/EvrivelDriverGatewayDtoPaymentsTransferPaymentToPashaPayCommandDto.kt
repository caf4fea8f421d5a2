/*
 * Groups a region_id integer with a decimal amount and a currency string into one Gson-mapped JSON
 * object.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * The amount here is a Double, unlike the Long amount_cent used by the Payoneer transfer DTO.
 */
data class EvrivelDriverGatewayDtoPaymentsTransferPaymentToPashaPayCommandDto(
    @field:SerializedName("region_id")
    val regionId: Int? = null,
    @field:SerializedName("amount")
    val amount: Double? = null,
    @field:SerializedName("currency")
    val currency: String? = null,
)
