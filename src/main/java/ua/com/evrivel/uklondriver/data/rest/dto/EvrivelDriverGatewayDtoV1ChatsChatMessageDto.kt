package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * The first seven fields have no default and must always be supplied. message and the
 * delivered/read times are optional and default to null.
 */
data class EvrivelDriverGatewayDtoV1ChatsChatMessageDto(
    @JsonName("id") val id: Long,
    @JsonName("random_id") val randomId: String,
    @JsonName("sender_id") val senderId: String,
    @JsonName("status") val status: String,
    @JsonName("message_type") val messageType: MessageType,
    @JsonName("content") val content: EvrivelDriverGatewayDtoV1ChatsChatMessageContentDto,
    @JsonName("sent_at") val sentAt: Long,
    @JsonName("message") val message: String? = null,
    @JsonName("delivered_at") val deliveredAt: Long? = null,
    @JsonName("read_at") val readAt: Long? = null,
) {

    enum class MessageType(val value: String) {

        @JsonName("unspecified")
        UNSPECIFIED("unspecified"),

        @JsonName("plain_text")
        PLAIN_TEXT("plain_text"),

        @JsonName("location")
        LOCATION("location"),

        @JsonName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
