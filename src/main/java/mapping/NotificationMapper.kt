/*
 * Translates notifications between TCP push objects, REST gateway DTOs and the two domain message
 * types, MessageToCarrier and Message. Incoming PushNotification values become domain objects,
 * with blank strings turned into null and times passed through secondsToMillis. Gateway
 * notification DTOs become Message, with missing fields defaulted. A list of message ids becomes
 * one request that marks each id as viewed over TCP.
 */
package mapping

import app.domain.DeliveryType
import app.domain.ViewStatus
import numeric.secondsToMillis
import messaging.MessageToCarrier
import notifications.Message
import unnamed.NotificationCategory
import unnamed.NotificationCategory.*
import unnamed.PushNotification
import unnamed.TextMessageType
import unnamed.TextMessageType.*
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierNotificationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierNotificationRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierNotificationsRequestDto

/**
 * Produces one VIEWED item per id, in list order and keeping duplicates, and an empty list yields
 * a request with no items; the delivery type is fixed at TCP for every item.
 */
fun List<String>.toViewedRequest() = EvrivelDriverGatewayDtoCarrierNotificationsRequestDto(
    items = map { messageId ->
        EvrivelDriverGatewayDtoCarrierNotificationRequestDto(
            id = messageId,
            status = EvrivelDriverGatewayDtoCarrierNotificationRequestDto.Status.VIEWED,
            deliveryType = EvrivelDriverGatewayDtoCarrierNotificationRequestDto.DeliveryType.TCP,
        )
    }
)

/**
 * A null receiver and UNSPECIFIED both map to UNKNOWN_DEFAULT_OPEN_API, while PUSH and TCP map to
 * the gateway constants of the same name.
 */
fun DeliveryType?.toDeliveryType() = when (this) {
    null, DeliveryType.UNSPECIFIED -> EvrivelDriverGatewayDtoCarrierNotificationRequestDto.DeliveryType.UNKNOWN_DEFAULT_OPEN_API
    DeliveryType.PUSH -> EvrivelDriverGatewayDtoCarrierNotificationRequestDto.DeliveryType.PUSH
    DeliveryType.TCP -> EvrivelDriverGatewayDtoCarrierNotificationRequestDto.DeliveryType.TCP
}

/**
 * Blank title, image URL, tag and deep link become null, but the message text is kept even when
 * blank; category and message type go through the private mappers below, and deliveryType is
 * always TCP.
 */
fun PushNotification.toDomainMessage(): MessageToCarrier {
    return MessageToCarrier(
        uid = uid,
        title = title.ifBlank { null },
        message = text,
        timestampMillis = time.secondsToMillis(),
        category = category.toCategory(),
        imageUrl = imageUrl.ifBlank { null },
        tag = tag.ifBlank { null },
        deepLink = deepLink.ifBlank { null },
        type = messageType.toMessageType(),
        deliveryType = DeliveryType.TCP
    )
}

/**
 * UNRECOGNIZED is folded into UNSPECIFIED, the same result as the explicit unspecified value.
 */
private fun NotificationCategory.toCategory(): MessageToCarrier.Category {
    return when (this) {
        NOTIFICATION_CATEGORY_UNSPECIFIED -> MessageToCarrier.Category.UNSPECIFIED
        NOTIFICATION_CATEGORY_SYSTEM -> MessageToCarrier.Category.SYSTEM
        NOTIFICATION_CATEGORY_MARKETING -> MessageToCarrier.Category.MARKETING
        NotificationCategory.UNRECOGNIZED -> MessageToCarrier.Category.UNSPECIFIED
    }
}

private fun TextMessageType.toMessageType(): MessageToCarrier.MessageType = when (this) {
    TEXT_MESSAGE_TYPE_UNSPECIFIED -> MessageToCarrier.MessageType.UNDEFINED
    TEXT_MESSAGE_TYPE_BUYOUT -> TODO()
    TEXT_MESSAGE_TYPE_SOS -> MessageToCarrier.MessageType.SOS
    // UNRECOGNIZED maps to NOTIFICATION, not to UNDEFINED as the explicit unspecified type does.
    TextMessageType.UNRECOGNIZED -> MessageToCarrier.MessageType.NOTIFICATION
}

/**
 * Builds the Message form of a push, converting time to Long before scaling it to milliseconds;
 * orderId is always null and status UNSPECIFIED, and category and message type are not carried
 * over.
 */
fun PushNotification.toDomainNotification(): Message {
    return Message(
        id = uid,
        title = title.ifBlank { null },
        message = text,
        sentAtMillis = time.toLong().secondsToMillis(),
        orderId = null,
        status = ViewStatus.UNSPECIFIED,
        deliveryType = DeliveryType.TCP,
        imageUrl = imageUrl.ifBlank { null },
        deeplink = deepLink.ifBlank { null },
        tag = tag.ifBlank { null },
    )
}


/**
 * A missing sentAt becomes 0, a missing id an empty string and a missing message an empty body;
 * status and delivery type are resolved from their raw values by the domain fromValue helpers,
 * which receive null when the DTO field is absent.
 */
fun EvrivelDriverGatewayDtoCarrierNotificationDto.toNotification() = Message(
    sentAtMillis = sentAt?.secondsToMillis() ?: 0,
    id = id ?: "",
    title = title,
    message = replaceTextAlign(message ?: ""),
    orderId = orderId,
    status = ViewStatus.fromValue(status?.value),
    deliveryType = DeliveryType.fromDeliveryType(deliveryType?.value),
    imageUrl = imageUrl,
    deeplink = deeplink,
    tag = tag
)

// Replaces right text alignment with end alignment in the message markup
private fun replaceTextAlign(message: String): String {
    // Every occurrence is replaced and the match is exact, so a spelling with different spacing or
    // case, such as text-align:right, is left as it is.
    return message.replace(oldValue = "text-align: right;", newValue = "text-align: end;")
}
