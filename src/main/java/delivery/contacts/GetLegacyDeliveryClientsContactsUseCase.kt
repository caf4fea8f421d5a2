/*
 * Builds the legacy list of contacts a driver sees for a delivery order. execute reads the
 * driver's disability type and chat setting and turns the order into DeliveryParams through the
 * lazily created contactsBuilder. It then picks exactly one of four collectors: return, active
 * pickup, a recipient who is also the creator, or the default case. Each collector appends entries
 * in a fixed order to a fresh list and returns a copy, so the append order is the result order.
 * isChatEnabled switches several entries between a summary and plain contacts.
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
import app.order5.DeliveryOrder
import app.whome.ProfileInfo.DisabilityType
import app.usecase2.DriverDisabilityTypeUseCase

class GetLegacyDeliveryClientsContactsUseCase(
    private val driverConfigurationSection: DriverProfileState,
    private val getDriverDisabilityTypeUseCase: DriverDisabilityTypeUseCase,
) {
    /**
     * Shows addresses when the driver configuration turns extended addresses on; shared by every
     * call on this instance.
     */
    private val contactsBuilder by lazy {
        DeliveryContactFactory(extendedAddresses = driverConfigurationSection.isExtendedAddressEnabled())
    }

    /**
     * Fallback list: the sender entry is never marked active, each recipient is marked active only
     * for its current drop-off, and the initiator comes last. isCreator is isActiveRouteMatch(),
     * which execute saw return false before calling this.
     */
    private fun collectDefaultContacts(deliveryParams: DeliveryParams): List<Contact> {
        val collection = mutableListOf<Contact>()
        collection += contactsBuilder.createSenderContacts(
            deliveryParams = deliveryParams,
            isCreator = deliveryParams.isActiveRouteMatch(),
            isActive = false,
        )
        deliveryParams.recipients.forEach { recipient ->
            collection += contactsBuilder.createRecipientContacts(
                deliveryParams = deliveryParams,
                recipient = recipient,
                isActive = deliveryParams.isActiveDropOff(recipient),
            )
        }
        // The initiator entry is left out entirely when hidden; otherwise it is a summary with
        // chat on and plain contacts with chat off.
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
     * A creator recipient becomes a creator summary only when chat is enabled; with chat off it
     * gets ordinary recipient contacts like the others. No initiator entry is added here.
     */
    private fun collectAlternateContacts(deliveryParams: DeliveryParams): List<Contact> {
        val collection = mutableListOf<Contact>()
        collection += contactsBuilder.createSenderContacts(
            deliveryParams = deliveryParams,
            isCreator = deliveryParams.isActiveRouteMatch(),
            isActive = false,
        )

        deliveryParams.recipients.forEach { recipient ->
            val isDropOffActive = deliveryParams.isActiveDropOff(recipient)
            if (deliveryParams.isCreatorRecipient(recipient) && deliveryParams.isChatEnabled) {
                collection += contactsBuilder.createRecipientSummary(
                    deliveryParams = deliveryParams,
                    recipient = recipient,
                    isCreator = true,
                    isActive = isDropOffActive,
                )
            } else {
                collection += contactsBuilder.createRecipientContacts(
                    deliveryParams = deliveryParams,
                    recipient = recipient,
                    isActive = isDropOffActive,
                )
            }
        }

        return collection.toList()
    }

    /**
     * Active-pickup list: the sender entry comes first and is the one flagged active, and
     * recipients follow with their own drop-off state.
     */
    private fun collectPickupContacts(deliveryParams: DeliveryParams): List<Contact> {
        val collection = mutableListOf<Contact>()
        // With chat on, the sender becomes a single summary, so the isActive = true flag is only
        // passed on the non-chat path.
        if (deliveryParams.isChatEnabled) {
            collection += contactsBuilder.createSenderSummary(
                deliveryParams = deliveryParams,
            )
        } else {
            collection += contactsBuilder.createSenderContacts(
                deliveryParams = deliveryParams,
                isCreator = deliveryParams.isActiveRouteMatch(),
                isActive = true,
            )
        }
        deliveryParams.recipients.forEach { recipient ->
            collection += contactsBuilder.createRecipientContacts(
                deliveryParams = deliveryParams,
                recipient = recipient,
                isActive = deliveryParams.isActiveDropOff(recipient),
            )
        }
        return collection.toList()
    }

    /**
     * When the creator is the return receiver, one receiver summary replaces everything else;
     * otherwise the initiator entry comes first and the receiver's contacts follow. With a null
     * receiver and a non-null creator id, only the initiator entry is produced.
     * hideInitiatorContact is not consulted here.
     */
    private fun collectReturnContacts(
        deliveryParams: DeliveryParams,
        returnReceiver: DeliveryOrder.ReturnReceiver?,
    ): List<Contact> {
        val collection = mutableListOf<Contact>()
        // The order creator receives the return itself
        if (returnReceiver?.id == deliveryParams.creator.creatorId) {
            collection += contactsBuilder.createReturnReceiverSummary(
                deliveryParams = deliveryParams,
                returnReceiver = returnReceiver,
            )
        } else {
            if (deliveryParams.isChatEnabled) {
                collection += contactsBuilder.createInitiatorSummary(
                    deliveryParams = deliveryParams,
                )
            } else {
                collection += contactsBuilder.createInitiatorContacts(deliveryParams)
            }

            if (returnReceiver != null) {
                collection += contactsBuilder.createReturnReceiverContacts(
                    deliveryParams = deliveryParams,
                    returnReceiver = returnReceiver,
                )
            }
        }
        return collection.toList()
    }

    suspend fun execute(order: DeliveryOrder, hasUnreadMessages: Boolean): List<Contact> {
        val disabilityType = getDriverDisabilityTypeUseCase.execute()
        // Both HARD_HEARING and DEAF map to isHardHearing = true, and every other type maps to
        // false.
        val isHearingIssues = disabilityType == DisabilityType.HARD_HEARING || disabilityType == DisabilityType.DEAF
        val deliveryParams = contactsBuilder.createDeliveryParams(
            order = order,
            hasUnreadMessages = hasUnreadMessages,
            isChatEnabled = driverConfigurationSection.isClientChatEnabled(),
            isHardHearing = isHearingIssues,
        )
        // Branch order decides overlaps. An order that is both returning and an active route match
        // gets the return list, and hasCreatorRecipient is checked only when neither earlier test
        // held.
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
