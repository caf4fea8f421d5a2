/*
 * Holds a single is_used flag, declared non-null and with no default.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsPaymentCardStatusDto(
    @SerializedName("is_used") val isUsed: Boolean
)
