/*
 * Requests a masked number string from orderEventSender, using the order id, the client's rider id
 * and the recipient type.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import app.chat3.ClientInfo
import app.order5.RecipientType

suspend fun CurrentOrderPresenter.handleElvoLioMaskedNumber(
    orderId: String,
    clientInfo: ClientInfo,
    recipientType: RecipientType
): String = orderEventSender.fetchMaskedNumber(orderId, clientInfo.riderId, recipientType)
