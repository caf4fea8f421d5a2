package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Information about individual entrepreneur and its info.
 *
 * @param individualEntrepreneurName                                       Individual entrepreneur name
 */
data class EvrivelDriverGatewayPaymentWithdrawIndividualEntrepreneurInfoDto(

    @SerializedName("individual_entrepreneur_name")
    val individualEntrepreneurName: String? = null

)
