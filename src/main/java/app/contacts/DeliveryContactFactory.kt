/*
 * Builds the contact entries a driver sees for one delivery order. createDeliveryParams first
 * condenses the order's route into a DeliveryParams snapshot, and every other method takes that
 * snapshot as input, so it has to be built first. The create*Contacts methods return a CALL entry,
 * followed by a MESSAGE entry for the same person only when the driver is flagged hard of hearing.
 * The create*Summary methods return a single chat entry carrying the unread-message flag from the
 * snapshot. The constructor flag decides whether sender and return-receiver entries carry an
 * address.
 */
package app.contacts

import app.chat3.Contact
import app.chat3.Contact.CallOrMessage.CallOrMessageType
import app.chat3.Contact.ContactType
import app.domain.PointStatus
import app.order5.DeliveryOrder
import app.order5.DeliveryOrder.Route.RoutePoint
import app.order5.isActiveRecipientPoint
import app.order5.isReturnRecipientPoint
import app.order5.isSenderPoint

/**
 * extendedAddresses is read only by createSenderContacts and createReturnReceiverContacts.
 * Recipient entries carry an address whatever its value.
 */
class DeliveryContactFactory(private val extendedAddresses: Boolean) {

    fun createDeliveryParams(
        order: DeliveryOrder,
        hasUnreadMessages: Boolean,
        isChatEnabled: Boolean,
        isHardHearing: Boolean
    ): DeliveryParams {
        // first throws NoSuchElementException when the route has no sender point, so such an order
        // fails here instead of yielding params.
        val sender = order.route.routePoints
            .first { it.isSenderPoint() }

        // Recipients keep route order, which decides which one the next lookup finds.
        val recipients = order.route.routePoints
            .filter { it.isActiveRecipientPoint() }
        val returnRecipient = order.route.routePoints
            .firstOrNull { it.isReturnRecipientPoint() }
        // Picks the first recipient in DELIVERING or ARRIVED state. For example, points in some
        // other state, then ARRIVED, then DELIVERING give the ARRIVED one. No match leaves
        // activeRecipient null, as a missing return point does for returnReceiver.
        val currentRecipient = recipients
            .firstOrNull { it.state == PointStatus.DELIVERING || it.state == PointStatus.ARRIVED }


        return DeliveryParams(
            creator = order.creator,
            sender = sender,
            recipients = recipients,
            orderState = order.orderState,
            isChatEnabled = isChatEnabled,
            hasUnreadMessages = hasUnreadMessages,
            isDriverHardHearing = isHardHearing,
            activeRecipient = currentRecipient,
            returnReceiver = returnRecipient,
            hideInitiatorContact = order.hideInitiatorContact
        )
    }

    /**
     * The creator's CALL entry always comes first, and a MESSAGE entry with the same name and
     * phone is added only for a hard-of-hearing driver, so the list has one or two items. Both
     * entries mark isCreator true.
     */
    fun createInitiatorContacts(
        deliveryParams: DeliveryParams,
        isActive: Boolean = false
    ): List<Contact> {
        return buildList<Contact> {
            add(
                Contact.CallOrMessage(
                    name = deliveryParams.creator.name,
                    contactType = ContactType.INITIATOR,
                    phoneNumber = deliveryParams.creator.phone,
                    isActive = isActive,
                    isCreator = true,
                    type = CallOrMessageType.CALL,
                )
            )
            if (deliveryParams.isDriverHardHearing) {
                add(
                    Contact.CallOrMessage(
                        name = deliveryParams.creator.name,
                        contactType = ContactType.INITIATOR,
                        phoneNumber = deliveryParams.creator.phone,
                        isActive = isActive,
                        isCreator = true,
                        type = CallOrMessageType.MESSAGE
                    )
                )
            }
        }
    }

    /**
     * Single chat entry for the initiator, keyed by creator.creatorId. The unread flag is the one
     * given to createDeliveryParams.
     */
    fun createInitiatorSummary(
        deliveryParams: DeliveryParams,
        isActive: Boolean = false,
        isCreator: Boolean = true
    ): Contact {
        return Contact.Chat(
            name = deliveryParams.creator.name,
            contactType = ContactType.INITIATOR,
            phoneNumber = deliveryParams.creator.phone,
            isActive = isActive,
            isCreator = isCreator,
            id = deliveryParams.creator.creatorId,
            hasUnreadMessages = deliveryParams.hasUnreadMessages
        )
    }

    /**
     * Same CALL-then-optional-MESSAGE shape as the initiator list. Name and phone come from the
     * sender route point's client, and the caller supplies isCreator.
     */
    fun createSenderContacts(
        deliveryParams: DeliveryParams,
        isCreator: Boolean,
        isActive: Boolean = false
    ): List<Contact> {
        // The address is only attached when extended addresses are enabled.
        val address = if (extendedAddresses) {
            deliveryParams.sender.address.addressName
        } else {
            null
        }
        return buildList<Contact> {
            add(
                Contact.CallOrMessage(
                    name = deliveryParams.sender.client.name,
                    contactType = ContactType.SENDER,
                    address = address,
                    phoneNumber = deliveryParams.sender.client.phone,
                    isActive = isActive,
                    isCreator = isCreator,
                    type = CallOrMessageType.CALL,
                )
            )
            if (deliveryParams.isDriverHardHearing) {
                add(
                    Contact.CallOrMessage(
                        name = deliveryParams.sender.client.name,
                        contactType = ContactType.SENDER,
                        address = address,
                        phoneNumber = deliveryParams.sender.client.phone,
                        isActive = isActive,
                        isCreator = isCreator,
                        type = CallOrMessageType.MESSAGE
                    )
                )
            }
        }
    }

    /**
     * Chat entry tagged SENDER whose name, phone and id are read from deliveryParams.creator
     * rather than from the sender route point.
     */
    fun createSenderSummary(
        deliveryParams: DeliveryParams,
        isActive: Boolean = false,
        isCreator: Boolean = true
    ): Contact {
        return Contact.Chat(
            name = deliveryParams.creator.name,
            contactType = ContactType.SENDER,
            phoneNumber = deliveryParams.creator.phone,
            isActive = isActive,
            isCreator = isCreator,
            id = deliveryParams.creator.creatorId,
            hasUnreadMessages = deliveryParams.hasUnreadMessages
        )
    }

    /**
     * The recipient is passed in, so callers can build entries for any point in
     * deliveryParams.recipients. isActive has no default after a defaulted isCreator, so callers
     * that skip isCreator must name isActive. The address is always set, and a null addressName
     * becomes an empty string.
     */
    fun createRecipientContacts(
        deliveryParams: DeliveryParams,
        recipient: RoutePoint,
        isCreator: Boolean = false,
        isActive: Boolean
    ): List<Contact> {
        return buildList<Contact> {
            add(
                Contact.CallOrMessage(
                    name = recipient.client.name,
                    contactType = ContactType.RECIPIENT,
                    address = recipient.address.addressName.orEmpty(),
                    phoneNumber = recipient.client.phone,
                    isActive = isActive,
                    isCreator = isCreator,
                    type = CallOrMessageType.CALL,
                )
            )
            if (deliveryParams.isDriverHardHearing) {
                add(
                    Contact.CallOrMessage(
                        name = recipient.client.name,
                        contactType = ContactType.RECIPIENT,
                        address = recipient.address.addressName.orEmpty(),
                        phoneNumber = recipient.client.phone,
                        isActive = isActive,
                        isCreator = isCreator,
                        type = CallOrMessageType.MESSAGE
                    )
                )
            }
        }
    }

    /**
     * Name and address come from the given recipient, while phone and id come from the order
     * creator. A null addressName becomes an empty string.
     */
    fun createRecipientSummary(
        deliveryParams: DeliveryParams,
        recipient: RoutePoint,
        isCreator: Boolean,
        isActive: Boolean
    ): Contact {
        return Contact.Chat(
            name = recipient.client.name,
            contactType = ContactType.RECIPIENT,
            address = recipient.address.addressName.orEmpty(),
            phoneNumber = deliveryParams.creator.phone,
            isActive = isActive,
            isCreator = isCreator,
            id = deliveryParams.creator.creatorId,
            hasUnreadMessages = deliveryParams.hasUnreadMessages
        )
    }

    /**
     * Name and phone come from the returnReceiver argument, but the address is read from the
     * return route point stored in deliveryParams. It stays null when the flag is off or the order
     * has no return point. isCreator is not passed, so both entries take the constructor's
     * default.
     */
    fun createReturnReceiverContacts(
        deliveryParams: DeliveryParams,
        returnReceiver: DeliveryOrder.ReturnReceiver,
        isActive: Boolean = false
    ): List<Contact> {
        // The address is only attached when extended addresses are enabled.
        val address = if (extendedAddresses) {
            deliveryParams.returnReceiver?.address?.addressName
        } else {
            null
        }
        return buildList<Contact> {
            add(
                Contact.CallOrMessage(
                    name = returnReceiver.name,
                    contactType = ContactType.RETURN_RECEIVER,
                    address = address,
                    phoneNumber = returnReceiver.phone,
                    isActive = isActive,
                    type = CallOrMessageType.CALL
                )
            )
            if (deliveryParams.isDriverHardHearing) {
                add(
                    Contact.CallOrMessage(
                        name = returnReceiver.name,
                        contactType = ContactType.RETURN_RECEIVER,
                        address = address,
                        phoneNumber = returnReceiver.phone,
                        isActive = isActive,
                        type = CallOrMessageType.MESSAGE
                    )
                )
            }
        }
    }

    /**
     * Unlike the other summaries, the id is the return receiver's own id, while the phone still
     * comes from the order creator.
     */
    fun createReturnReceiverSummary(
        deliveryParams: DeliveryParams,
        returnReceiver: DeliveryOrder.ReturnReceiver,
        isCreator: Boolean = true,
        isActive: Boolean = false
    ): Contact {
        return Contact.Chat(
            name = returnReceiver.name,
            contactType = ContactType.RETURN_RECEIVER,
            phoneNumber = deliveryParams.creator.phone,
            isActive = isActive,
            isCreator = isCreator,
            id = returnReceiver.id,
            hasUnreadMessages = deliveryParams.hasUnreadMessages
        )
    }

}
