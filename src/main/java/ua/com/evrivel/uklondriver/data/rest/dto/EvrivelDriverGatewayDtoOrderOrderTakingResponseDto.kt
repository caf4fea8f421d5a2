package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * OrderTakingResponse represents an order taking response
 */
data class EvrivelDriverGatewayDtoOrderOrderTakingResponseDto(
    /**
     * ID represents the order ID
     */
    @c_2("order_id")
    val orderId: String? = null,
    /**
     * Status represents the order status
     */
    @c_2("status")
    val status: EvrivelDriverGatewayDtoOrderOrderStatusDto? = null,
    /**
     * Processing represents an order in the processing state
     */
    @c_2("processing")
    val processing: Any? = null,
    /**
     * Accepted represents an order in the accepted state
     */
    @c_2("accepted")
    val accepted: EvrivelDriverGatewayDtoOrderOrderTakingAcceptedDto? = null,
    /**
     * Declined represents an order in the declined state
     */
    @c_2("declined")
    val declined: EvrivelDriverGatewayDtoOrderOrderTakingDeclinedDto? = null
)
