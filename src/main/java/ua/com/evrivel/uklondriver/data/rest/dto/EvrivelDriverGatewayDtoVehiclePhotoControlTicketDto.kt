package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * deadlineAt is kept as a raw Long with no conversion here.
 */
data class EvrivelDriverGatewayDtoVehiclePhotoControlTicketDto(
    @field:SerializedName("ticket_id")
    val ticketId: String? = null,
    @field:SerializedName("status")
    val status: Status? = null,
    @field:SerializedName("deadline_at")
    val deadlineAt: Long? = null
) {

    /**
     * Each constant spells its wire name twice, in SerializedName and in value. Any rename or addition
     * must keep the two identical.
     */
    enum class Status(val value: String) {
        @SerializedName("draft")
        DRAFT("draft"),
        @SerializedName("sent")
        SENT("sent"),
        @SerializedName("review")
        REVIEW("review"),
        @SerializedName("clarification")
        CLARIFICATION("clarification"),
        @SerializedName("approved")
        APPROVED("approved"),
        @SerializedName("rejected")
        REJECTED("rejected"),
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
