package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * deadlineAt is kept as a raw Long with no conversion here.
 */
data class EvrivelDriverGatewayDtoVehiclePhotoControlTicketDto(
    @field:JsonName("ticket_id")
    val ticketId: String? = null,
    @field:JsonName("status")
    val status: Status? = null,
    @field:JsonName("deadline_at")
    val deadlineAt: Long? = null
) {

    /**
     * Each constant spells its wire name twice, in JsonName and in value. Any rename or addition
     * must keep the two identical.
     */
    enum class Status(val value: String) {
        @JsonName("draft")
        DRAFT("draft"),
        @JsonName("sent")
        SENT("sent"),
        @JsonName("review")
        REVIEW("review"),
        @JsonName("clarification")
        CLARIFICATION("clarification"),
        @JsonName("approved")
        APPROVED("approved"),
        @JsonName("rejected")
        REJECTED("rejected"),
        @JsonName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
