/*
 * Response body that carries the order payments under the JSON key items. The list itself may be
 * null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderPaymentsOrdersPaymentsResponseDto(

    @SerializedName("items")
    val items: List<EvrivelDriverGatewayDtoOrderPaymentsOrderPaymentDto>? = null,

)
