/*
 * Converts a gateway chat DTO into a ChatInfo, replacing a null orderId with an empty string and
 * reading hasUnreadMessages through isTrue.
 */
package app.chat.mapping

import app.chat4.ChatInfo
import app.numeric.isTrue
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1ChatsChatDto

class ChatInfoMapper {

    fun toChatInfo(
        chatInfoResponse: EvrivelDriverGatewayDtoV1ChatsChatDto,
    ) = ChatInfo(
        orderId = chatInfoResponse.orderId ?: "",
        hasUnreadMessages = chatInfoResponse.hasUnreadMessages.isTrue()
    )
}
