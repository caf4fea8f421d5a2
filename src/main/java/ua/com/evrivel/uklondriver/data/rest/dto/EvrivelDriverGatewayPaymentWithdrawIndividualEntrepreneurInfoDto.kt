package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Information about individual entrepreneur and its info.
 *
 * @param individualEntrepreneurName                                       Individual entrepreneur name
 */
data class EvrivelDriverGatewayPaymentWithdrawIndividualEntrepreneurInfoDto(

    @JsonName("individual_entrepreneur_name")
    val individualEntrepreneurName: String? = null

)
