/*
 * Carries an id, region id, whole-number amount and currency as one Gson-mapped value, with every
 * field nullable and null by default.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsGooglePayToWalletRequestDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("region_id")
    val regionId: Int? = null,
    @SerializedName("amount_cent")
    val amountCent: Long? = null,
    @SerializedName("currency")
    val currency: String? = null,
)
