/*
 * Builds one status-request body from a list of chat messages, giving every item the same status
 * string.
 */
package app.chat.mapping

import app.chat4.ChatMessage
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1ChatsChatMessageStatusRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1ChatsChatMessageStatusesRequestDto

/**
 * Each message becomes one item, and a null messageId is sent as 0.
 */
fun List<ChatMessage>.toStatusesRequest(status: String) = EvrivelDriverGatewayDtoV1ChatsChatMessageStatusesRequestDto(
    items = this.map { EvrivelDriverGatewayDtoV1ChatsChatMessageStatusRequestDto(it.messageId ?: 0, status) }
)
