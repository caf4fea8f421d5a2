package delivery.contacts

import app.chat3.Contact
import config.AppConfig.DriverProfileState
import app.contacts.DeliveryContactFactory
import app.contacts.DeliveryParams
import contacts.hasCreatorRecipient
import contacts.isActiveDropOff
import contacts.isActiveRouteMatch
import contacts.isCreatorRecipient
import contacts.isReturning
import contacts.isRunning
import app.order5.DeliveryOrder

/**
 * Builds the contact list for variants B and C, using the legacy layouts with most recipient
 * entries gated on isRunning.
 */
class GetNewDeliveryClientsContactsUseCase(
    private val driverConfigurationSection: DriverProfileState,
) {

    /**
     * Built with the new-flow switch on.
     */
    private val contactsBuilder = DeliveryContactFactory(isNewContactsFlowEnabled = true)

    private fun collectDefaultContacts(deliveryParams: DeliveryParams): List<Contact> {
        val collection = mutableListOf<Contact>()
        collection += contactsBuilder.createInitiatorSection(
            deliveryParams = deliveryParams,
            isPickUpPoint = false,
        )

        // Recipient sections appear only while running; otherwise just the initiator entries.
        if (deliveryParams.isRunning) {
            deliveryParams.recipients.forEach { recipient ->
                collection += contactsBuilder.createRecipientSection(
                    deliveryParams = deliveryParams,
                    recipientEntry = recipient,
                    isActiveDropOff = deliveryParams.isActiveDropOff(recipient),
                )
            }
        }
        if (!deliveryParams.hideInitiatorContact) {
            if (deliveryParams.isChatEnabled) {
                collection += contactsBuilder.createInitiatorFallback(
                    deliveryParams = deliveryParams,
                )
            } else {
                collection += contactsBuilder.createInitiatorContactsFor(deliveryParams)
            }
        }
        return collection.toList()
    }

    private fun collectAlternateContacts(deliveryParams: DeliveryParams): List<Contact> {
        val collection = mutableListOf<Contact>()
        collection += contactsBuilder.createInitiatorSection(
            deliveryParams = deliveryParams,
            isPickUpPoint = false,
        )

        deliveryParams.recipients.forEach { recipient ->
            val activeDropOff = deliveryParams.isActiveDropOff(recipient)
            // The creator-recipient gets full contacts with the initiator enabled, regardless of
            // chat or isRunning.
            if (deliveryParams.isCreatorRecipient(recipient)) {
                val recipientCollection = contactsBuilder.createRecipientContacts(
                    deliveryParams = deliveryParams,
                    recipientEntry = recipient,
                    enableInitiator = true,
                    isActiveDropOff = activeDropOff,
                )
                collection += recipientCollection
            } else {
                // Other recipients are listed only while running.
                if (deliveryParams.isRunning) {
                    collection += contactsBuilder.createRecipientSection(
                        deliveryParams = deliveryParams,
                        recipientEntry = recipient,
                        isActiveDropOff = activeDropOff,
                    )
                }
            }
        }
        return collection.toList()
    }

    private fun collectPickupContacts(deliveryParams: DeliveryParams): List<Contact> {
        val collection = mutableListOf<Contact>()
        // Unlike legacy, the pickup point always uses the initiator section, with no chat check.
        collection += contactsBuilder.createInitiatorSection(
            deliveryParams = deliveryParams,
            isPickUpPoint = true,
        )

        if (deliveryParams.isRunning) {
            deliveryParams.recipients.forEach { recipient ->
                collection += contactsBuilder.createRecipientSection(
                    deliveryParams = deliveryParams,
                    recipientEntry = recipient,
                    isActiveDropOff = deliveryParams.isActiveDropOff(recipient),
                )
            }
        }
        return collection.toList()
    }

    private fun collectReturnContacts(
        deliveryParams: DeliveryParams,
        returnReceiver: DeliveryOrder.ReturnReceiver?,
    ): List<Contact> {
        val collection = mutableListOf<Contact>()
        // Only the short receiver entry; a null receiver yields an empty list, with no initiator
        // entries.
        if (returnReceiver != null) {
            collection += contactsBuilder.createReturnReceiverShort(
                deliveryParams = deliveryParams,
                returnReceiver = returnReceiver,
            )
        }
        return collection.toList()
    }

    fun getContacts(order: DeliveryOrder, hasUnreadMessages: Boolean): List<Contact> {
        // The hearing flag is always false here; hearing-impaired drivers are given the control
        // variant, which routes to the legacy flow.
        val deliveryParams = contactsBuilder.createDeliveryParams(
            entity = order,
            hasUnreadMessages = hasUnreadMessages,
            isExtendedAddressEnabled = driverConfigurationSection.isExtendedAddressEnabled(),
            isHearingIssues = false,
        )
        // Same branch order as legacy: returning first, then route match, then creator recipient.
        return when {

            deliveryParams.isReturning ->
                collectReturnContacts(deliveryParams, order.returnReceiver)

            deliveryParams.isActiveRouteMatch() ->
                collectPickupContacts(deliveryParams)

            deliveryParams.hasCreatorRecipient() ->
                collectAlternateContacts(deliveryParams)

            else -> collectDefaultContacts(deliveryParams)
        }
    }

}
