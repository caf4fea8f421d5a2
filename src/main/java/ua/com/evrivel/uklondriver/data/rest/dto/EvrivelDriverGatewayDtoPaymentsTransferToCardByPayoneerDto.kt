/*
 * Bundles a region_id, a whole-number amount_cent and a currency string as one Gson-mapped JSON
 * object.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * amount_cent is a Long count of cents, so an amount of 12.50 is sent as 1250.
 */
data class EvrivelDriverGatewayDtoPaymentsTransferToCardByPayoneerDto(
    @field:SerializedName("region_id")
    val regionId: Int? = null,
    @field:SerializedName("amount_cent")
    val amountCent: Long? = null,
    @field:SerializedName("currency")
    val currency: String? = null
)
