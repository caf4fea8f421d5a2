/*
 * Describes one chat message as Gson reads it from snake_case JSON. It carries identifiers, the
 * sender, a status string, an enum message kind, nested content and epoch-style Long timestamps.
 * sentAt is required, while message, deliveredAt and readAt are nullable and default to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoV1ChatsChatMessageDto(
    @SerializedName("id") val id: Long,
    @SerializedName("random_id") val randomId: String,
    @SerializedName("sender_id") val senderId: String,
    @SerializedName("status") val status: String,
    @SerializedName("message_type") val messageType: MessageType,
    @SerializedName("content") val content: EvrivelDriverGatewayDtoV1ChatsChatMessageContentDto,
    @SerializedName("sent_at") val sentAt: Long,
    @SerializedName("message") val message: String? = null,
    @SerializedName("delivered_at") val deliveredAt: Long? = null,
    @SerializedName("read_at") val readAt: Long? = null,
) {

    enum class MessageType(val value: String) {

        @SerializedName("unspecified")
        UNSPECIFIED("unspecified"),

        @SerializedName("plain_text")
        PLAIN_TEXT("plain_text"),

        @SerializedName("location")
        LOCATION("location"),

        /**
         * Gson picks this constant only when the JSON holds exactly this string, not as a fallback
         * for unrecognised kinds.
         */
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
