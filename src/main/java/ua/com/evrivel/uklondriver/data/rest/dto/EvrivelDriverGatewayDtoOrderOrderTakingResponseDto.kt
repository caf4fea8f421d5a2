package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * OrderTakingResponse represents an order taking response
 */
data class EvrivelDriverGatewayDtoOrderOrderTakingResponseDto(
    /**
     * ID represents the order ID
     */
    @SerializedName("order_id")
    val orderId: String? = null,
    /**
     * Status represents the order status
     */
    @SerializedName("status")
    val status: EvrivelDriverGatewayDtoOrderOrderStatusDto? = null,
    /**
     * Processing represents an order in the processing state
     */
    @SerializedName("processing")
    val processing: Any? = null,
    /**
     * Accepted represents an order in the accepted state
     */
    @SerializedName("accepted")
    val accepted: EvrivelDriverGatewayDtoOrderOrderTakingAcceptedDto? = null,
    /**
     * Declined represents an order in the declined state
     */
    @SerializedName("declined")
    val declined: EvrivelDriverGatewayDtoOrderOrderTakingDeclinedDto? = null
)
