package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * order taking accepted
 *
 * @property orderDetails order details that was taken
 */

data class EvrivelDriverGatewayDtoOrderOrderTakingAcceptedDto(
    @SerializedName("order_details") val orderDetails: EvrivelDriverGatewayDtoOrderOrderDetailsDto? = null
)
