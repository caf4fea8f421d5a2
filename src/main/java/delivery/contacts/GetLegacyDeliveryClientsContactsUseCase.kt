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
import app.order5.DeliveryOrder
import app.whome.ProfileInfo.DisabilityType
import app.usecase2.DriverDisabilityTypeUseCase

/**
 * Builds the contact list for the control variant, picking one layout per order state.
 */
class GetLegacyDeliveryClientsContactsUseCase(
    private val driverConfigurationSection: DriverProfileState,
    private val getDriverDisabilityTypeUseCase: DriverDisabilityTypeUseCase,
) {
    /**
     * Built with the new-flow switch off and shared by every call on this instance.
     */
    private val contactsBuilder = DeliveryContactFactory(isNewContactsFlowEnabled = false)

    private fun collectDefaultContacts(deliveryParams: DeliveryParams): List<Contact> {
        val collection = mutableListOf<Contact>()
        // The initiator section always comes first, before any recipient entries.
        collection += contactsBuilder.createInitiatorSection(
            deliveryParams = deliveryParams,
            isPickUpPoint = false,
        )
        // One section per recipient, in list order; with no recipients only initiator entries
        // remain.
        deliveryParams.recipients.forEach { recipient ->
            collection += contactsBuilder.createRecipientSection(
                deliveryParams = deliveryParams,
                recipientEntry = recipient,
                isActiveDropOff = deliveryParams.isActiveDropOff(recipient),
            )
        }
        // Trailing initiator entry is a fallback with chat enabled and direct contacts without it;
        // skipped entirely when hidden.
        if (!deliveryParams.hideInitiatorContact) {
            if (deliveryParams.isChatEnabled) {
                collection += contactsBuilder.createInitiatorFallback(
                    deliveryParams = deliveryParams,
                )
            } else {
                collection += contactsBuilder.createInitiatorContactsFor(deliveryParams)
            }
        }
        // Returns a read-only copy of the working list.
        return collection.toList()
    }

    private fun collectAlternateContacts(deliveryParams: DeliveryParams): List<Contact> {
        val collection = mutableListOf<Contact>()
        collection += contactsBuilder.createInitiatorSection(
            deliveryParams = deliveryParams,
            isPickUpPoint = false,
        )

        deliveryParams.recipients.forEach { recipient ->
            val isDropOffActive = deliveryParams.isActiveDropOff(recipient)
            // A recipient who is also the creator gets a summary marked active only while chat is
            // enabled; otherwise the full section.
            if (deliveryParams.isCreatorRecipient(recipient) && deliveryParams.isChatEnabled) {
                collection += contactsBuilder.createRecipientSummary(
                    deliveryParams = deliveryParams,
                    recipientEntry = recipient,
                    isRecipientActive = true,
                    isActiveDropOff = isDropOffActive,
                )
            } else {
                collection += contactsBuilder.createRecipientSection(
                    deliveryParams = deliveryParams,
                    recipientEntry = recipient,
                    isActiveDropOff = isDropOffActive,
                )
            }
        }

        // Unlike the default layout, no trailing initiator entry is added.
        return collection.toList()
    }

    private fun collectPickupContacts(deliveryParams: DeliveryParams): List<Contact> {
        val collection = mutableListOf<Contact>()
        // With chat enabled the pickup section replaces the initiator section.
        if (deliveryParams.isChatEnabled) {
            collection += contactsBuilder.createPickupSection(
                deliveryParams = deliveryParams,
            )
        } else {
            collection += contactsBuilder.createInitiatorSection(
                deliveryParams = deliveryParams,
                isPickUpPoint = true,
            )
        }
        deliveryParams.recipients.forEach { recipient ->
            collection += contactsBuilder.createRecipientSection(
                deliveryParams = deliveryParams,
                recipientEntry = recipient,
                isActiveDropOff = deliveryParams.isActiveDropOff(recipient),
            )
        }
        return collection.toList()
    }

    private fun collectReturnContacts(
        deliveryParams: DeliveryParams,
        returnReceiver: DeliveryOrder.ReturnReceiver?,
    ): List<Contact> {
        val collection = mutableListOf<Contact>()
        // The order creator receives the return itself
        if (returnReceiver?.id == deliveryParams.creator.id) {
            collection += contactsBuilder.createReturnReceiverSection(
                deliveryParams = deliveryParams,
                returnReceiver = returnReceiver,
            )
        } else {
            // Otherwise the initiator entry comes first, then the short receiver entry when a
            // receiver exists; a null receiver yields only the initiator entry.
            if (deliveryParams.isChatEnabled) {
                collection += contactsBuilder.createInitiatorFallback(
                    deliveryParams = deliveryParams,
                )
            } else {
                collection += contactsBuilder.createInitiatorContactsFor(deliveryParams)
            }

            if (returnReceiver != null) {
                collection += contactsBuilder.createReturnReceiverShort(
                    deliveryParams = deliveryParams,
                    returnReceiver = returnReceiver,
                )
            }
        }
        return collection.toList()
    }

    suspend fun execute(order: DeliveryOrder, hasUnreadMessages: Boolean): List<Contact> {
        val disabilityType = getDriverDisabilityTypeUseCase.execute()
        // Only these two disability types set the hearing flag.
        val isHearingIssues = disabilityType == DisabilityType.HARD_HEARING || disabilityType == DisabilityType.DEAF
        val deliveryParams = contactsBuilder.createDeliveryParams(
            entity = order,
            hasUnreadMessages = hasUnreadMessages,
            isExtendedAddressEnabled = driverConfigurationSection.isExtendedAddressEnabled(),
            isHearingIssues = isHearingIssues,
        )
        // First match wins: a returning order gets return contacts even on an active route match
        // or with a creator recipient.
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
