/*
 * Builds the call-or-message contacts shown for a courier order. getContacts picks one of three
 * paths: the sender alone when the mode asks for it, the return contacts when the order is
 * returning, or else the sender and the recipient points. Each path turns route points into
 * CallOrMessage entries through a Point extension; the extensions differ in contact type and in
 * whether an address and active flag are set. The mapper holds no state.
 */
package app.order.contacts

import app.chat3.Contact
import app.chat3.Contact.CallOrMessage
import app.chat3.Contact.CallOrMessage.CallOrMessageType
import app.chat3.Contact.ContactType
import app.courier.order3.CourierOrder
import app.courier.order3.CourierOrder.Route.RoutePoint as Point
import app.courier.order3.isActiveOrCompleted
import app.courier.order3.isOrderReturning
import app.courier.order3.isPendingPoint
import app.courier.order3.isRunningReturningOrCompleted
import app.courier.order3.recipients
import app.courier.order3.returnRecipient
import app.courier.order3.sender
import app.domain.OrderType2

class OrderContactsMapper {

    data class Params(
        val order: CourierOrder,
        val contactsMode: OrderType2
    ) {
    }

    fun getContacts(params: Params): List<Contact> = with(params) {
        return when {
            // SENDER_ONLY is checked first, so it wins even for a returning order, and the result
            // then holds exactly one entry.
            contactsMode == OrderType2.SENDER_ONLY -> listOf(order.route.sender.toSender())
            order.isOrderReturning -> getReturnContacts(order)
            else -> getRecipientEntries(order)
        }
    }

    private fun getRecipientEntries(order: CourierOrder): List<Contact> = with(order) {
        val senderContact = route.sender
        val recipients = route.recipients
        // The first recipient whose point is pending becomes the active one; if none is pending,
        // no entry is marked active.
        val currentRecipient = recipients.find { it.isPendingPoint }

        return buildList {
            // The two flags are checked independently, so the list may hold the sender, the
            // recipients, both, or nothing.
            if (isActiveOrCompleted) {
                add(senderContact.toSender())
            }

            if (isRunningReturningOrCompleted) {
                for (route in recipients) {
                    // Recipients keep their route order, and only the point found above gets
                    // isActive set to true.
                    add(route.toRecipient(isActive = currentRecipient == route))
                }
            }
        }
    }

    private fun getReturnContacts(order: CourierOrder): List<Contact> {
        val route = order.route

        val returnReceiver = route.returnRecipient()
        return buildList {
            // The sender is only listed when it is not the one receiving the return
            if (order.creator.creatorId != returnReceiver?.client?.clientId) {
                add(route.sender.toSender())
            }

            // A missing return recipient adds no entry, so the list may then hold only the sender.
            returnReceiver?.let {
                add(it.toReturnReceiver())
            }
        }
    }

    /**
     * Only recipient entries carry an address and an active flag; sender and return entries leave
     * those parameters at their defaults.
     */
    private fun Point.toRecipient(isActive: Boolean): Contact =
        with(this) {
            val recipientName = client.name
            val recipientPhone = client.phone
            val recipientAddress = address.addressName

            CallOrMessage(
                name = recipientName,
                contactType = ContactType.RECIPIENT,
                address = recipientAddress,
                phoneNumber = recipientPhone,
                isActive = isActive,
                type = CallOrMessageType.CALL
            )
        }

    private fun Point.toReturnReceiver(): Contact {
        return CallOrMessage(
            name = client.name,
            contactType = ContactType.RETURN_RECEIVER,
            phoneNumber = client.phone,
            type = CallOrMessageType.CALL
        )
    }

    private fun Point.toSender(): Contact = with(this) {
        return CallOrMessage(
            name = client.name,
            contactType = ContactType.SENDER,
            phoneNumber = client.phone,
            type = CallOrMessageType.CALL
        )
    }
}
