/*
 * Builds the newer contact list for a delivery order, using the same four-way dispatch as the
 * legacy builder. It never reads the driver's disability, so isHardHearing is always false. The
 * only summary it uses is the initiator summary in the default case. Recipients other than a
 * creator recipient are listed only while isRunning() holds, and a return shows only the return
 * receiver.
 */
package delivery.contacts

import app.chat3.Contact
import app.driver2.DriverApi.DriverProfileState
import app.contacts.DeliveryContactFactory
import app.contacts.DeliveryParams
import app.contacts.hasCreatorRecipient
import app.contacts.isActiveDropOff
import app.contacts.isActiveRouteMatch
import app.contacts.isCreatorRecipient
import app.contacts.isReturning
import app.contacts.isRunning
import app.order5.DeliveryOrder

class GetNewDeliveryClientsContactsUseCase(
    private val driverConfigurationSection: DriverProfileState,
) {

    /**
     * Shows addresses when the driver configuration turns extended addresses on.
     */
    private val contactsBuilder by lazy {
        DeliveryContactFactory(extendedAddresses = driverConfigurationSection.isExtendedAddressEnabled())
    }

    /**
     * Default list: the sender comes first, then recipients if running, then the initiator unless
     * hidden. For example, with two recipients and an order that is not running, the result holds
     * just the sender and initiator entries.
     */
    private fun collectDefaultContacts(deliveryParams: DeliveryParams): List<Contact> {
        val collection = mutableListOf<Contact>()
        collection += contactsBuilder.createSenderContacts(
            deliveryParams = deliveryParams,
            isCreator = deliveryParams.isActiveRouteMatch(),
            isActive = false,
        )

        if (deliveryParams.isRunning()) {
            deliveryParams.recipients.forEach { recipient ->
                collection += contactsBuilder.createRecipientContacts(
                    deliveryParams = deliveryParams,
                    recipient = recipient,
                    isActive = deliveryParams.isActiveDropOff(recipient),
                )
            }
        }
        if (!deliveryParams.hideInitiatorContact) {
            if (deliveryParams.isChatEnabled) {
                collection += contactsBuilder.createInitiatorSummary(
                    deliveryParams = deliveryParams,
                )
            } else {
                collection += contactsBuilder.createInitiatorContacts(deliveryParams)
            }
        }
        return collection.toList()
    }

    /**
     * The creator recipient is always listed through createRecipientContacts with isCreator =
     * true, whatever the chat setting. Other recipients appear only while running, and no
     * initiator entry is added.
     */
    private fun collectAlternateContacts(deliveryParams: DeliveryParams): List<Contact> {
        val collection = mutableListOf<Contact>()
        collection += contactsBuilder.createSenderContacts(
            deliveryParams = deliveryParams,
            isCreator = deliveryParams.isActiveRouteMatch(),
            isActive = false,
        )

        deliveryParams.recipients.forEach { recipient ->
            val activeDropOff = deliveryParams.isActiveDropOff(recipient)
            if (deliveryParams.isCreatorRecipient(recipient)) {
                val recipientCollection = contactsBuilder.createRecipientContacts(
                    deliveryParams = deliveryParams,
                    recipient = recipient,
                    isCreator = true,
                    isActive = activeDropOff,
                )
                collection += recipientCollection
            } else {
                if (deliveryParams.isRunning()) {
                    collection += contactsBuilder.createRecipientContacts(
                        deliveryParams = deliveryParams,
                        recipient = recipient,
                        isActive = activeDropOff,
                    )
                }
            }
        }
        return collection.toList()
    }

    /**
     * Pickup list: the sender is always full contacts flagged active, even when chat is enabled,
     * and recipients follow only while running.
     */
    private fun collectPickupContacts(deliveryParams: DeliveryParams): List<Contact> {
        val collection = mutableListOf<Contact>()
        collection += contactsBuilder.createSenderContacts(
            deliveryParams = deliveryParams,
            isCreator = deliveryParams.isActiveRouteMatch(),
            isActive = true,
        )

        if (deliveryParams.isRunning()) {
            deliveryParams.recipients.forEach { recipient ->
                collection += contactsBuilder.createRecipientContacts(
                    deliveryParams = deliveryParams,
                    recipient = recipient,
                    isActive = deliveryParams.isActiveDropOff(recipient),
                )
            }
        }
        return collection.toList()
    }

    /**
     * Holds only the receiver's contacts, so a null receiver yields an empty list with no
     * initiator or sender fallback.
     */
    private fun collectReturnContacts(
        deliveryParams: DeliveryParams,
        returnReceiver: DeliveryOrder.ReturnReceiver?,
    ): List<Contact> {
        val collection = mutableListOf<Contact>()
        if (returnReceiver != null) {
            collection += contactsBuilder.createReturnReceiverContacts(
                deliveryParams = deliveryParams,
                returnReceiver = returnReceiver,
            )
        }
        return collection.toList()
    }

    /**
     * It is not suspending because it never queries disability. Returning wins over active pickup,
     * which wins over a creator recipient; anything else gets the default list.
     */
    fun getContacts(order: DeliveryOrder, hasUnreadMessages: Boolean): List<Contact> {
        val deliveryParams = contactsBuilder.createDeliveryParams(
            order = order,
            hasUnreadMessages = hasUnreadMessages,
            isChatEnabled = driverConfigurationSection.isClientChatEnabled(),
            isHardHearing = false,
        )
        return when {

            deliveryParams.isReturning() ->
                collectReturnContacts(deliveryParams, order.returnReceiver)

            deliveryParams.isActiveRouteMatch() ->
                collectPickupContacts(deliveryParams)

            deliveryParams.hasCreatorRecipient() ->
                collectAlternateContacts(deliveryParams)

            else -> collectDefaultContacts(deliveryParams)
        }
    }

}
