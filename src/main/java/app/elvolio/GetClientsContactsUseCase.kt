package app.elvolio

import app.chat3.ChatType
import app.chat3.ClientInfo
import app.chat3.ClientInfo.ClientType
import app.driver2.DriverApi.DriverProfileState
import app.order5.Order2
import app.order5.ProductType
import app.usecase2.DriverDisabilityTypeUseCase
import app.whome.ProfileInfo.DisabilityType

/**
 * Resolves the list of client contacts for a given order based on the driver
 * configuration, the driver's disability type and the order's product type.
 */
class GetClientsContactsUseCase(
    private val driverConfigurationSection: DriverProfileState,
    private val getDriverDisabilityTypeUseCase: DriverDisabilityTypeUseCase,
    private val getRideHailingDeliveryClientsContactsUseCase: GetRideHailingDeliveryClientsContactsUseCase,
    private val getClientPhoneLegacyUseCase: GetClientPhoneLegacyUseCase,
) {
    sealed class ClientsContactsResult {
        /** Single client result (non-delivery with messaging not strictly required). */
        class SingleClientResult(val clientInfo: ClientInfo): ClientsContactsResult()
        /** List of clients with messaging enabled/disabled flag. */
        class ClientsListResult(val clientsInfo: List<ClientInfo>, val isMessagingEnabled: Boolean): ClientsContactsResult()
        /** No clients (e.g., non-delivery order). */
        object NoClientsResult: ClientsContactsResult()
        /**
         * List of clients with messaging flag, used when the unified contacts list is enabled
         * or the disability type is not known.
         */
        class ClientsMessagingResult(val clientsInfo: List<ClientInfo>, val isMessagingEnabled: Boolean): ClientsContactsResult()
    }

    /**
     * Determines the appropriate client contact list for the given order.
     *
     * @param order The current order.
     * @param unreadChatInfo Map of orderId to unread messages status.
     * @return A [ClientsContactsResult] encapsulating the resolved contacts.
     */
    suspend fun execute(order: Order2, unreadChatInfo: Map<String, Boolean>): ClientsContactsResult {
        return when {
            // An enabled client chat overrides the disability type. Non-delivery orders then get
            // no contacts at all.
            driverConfigurationSection.isClientChatEnabled() -> {
                if (!ProductType.isDelivery(order.product.type)) ClientsContactsResult.NoClientsResult
                else getDeliveryClientsContacts(order, unreadChatInfo, ChatType.CHAT)
            }

            else -> {
                // Any type other than NONE, HARD_HEARING or DEAF uses the legacy builder with
                // messaging always enabled.
                when (getDriverDisabilityTypeUseCase.execute()) {
                    DisabilityType.NONE -> resolveContacts(order, unreadChatInfo, ChatType.CALL_ONLY)
                    DisabilityType.HARD_HEARING, DisabilityType.DEAF -> resolveContacts(
                        order,
                        unreadChatInfo,
                        ChatType.MESSAGE_AND_CALL,
                    )

                    else -> ClientsContactsResult.ClientsMessagingResult(
                        getClientPhoneLegacyUseCase.getClientsInfo(order),
                        isMessagingEnabled = true
                    )
                }
            }
        }
    }

    private suspend fun resolveContacts(
        order: Order2,
        unreadChatInfo: Map<String, Boolean>,
        communicationType: ChatType,
    ): ClientsContactsResult = when {
        ProductType.isDelivery(order.product.type) -> getDeliveryClientsContacts(order, unreadChatInfo, communicationType)
        else -> buildSingleClientContacts(order, unreadChatInfo, communicationType)
    }


    private suspend fun getDeliveryClientsContacts(
        order: Order2,
        unreadChatInfo: Map<String, Boolean>,
        communicationType: ChatType,
    ): ClientsContactsResult {
        // A missing orderId key counts as no unread messages.
        val hasUnreadMessages = unreadChatInfo[order.orderId] == true
        // The disability type is read again here, so the messaging flag follows this read, not the
        // one in execute.
        val disabilityType = getDriverDisabilityTypeUseCase.execute()
        val deliveryContacts = getRideHailingDeliveryClientsContactsUseCase(
            order,
            communicationType,
            hasUnreadMessages
        )
        return when {
            // The messaging flag comes from hearing impairment, not from communicationType, even
            // when the type is CHAT.
            driverConfigurationSection.isUnifiedContactsListEnabled() -> ClientsContactsResult.ClientsMessagingResult(deliveryContacts, disabilityType.isHearingImpaired())
            else -> ClientsContactsResult.ClientsListResult(deliveryContacts, disabilityType.isHearingImpaired())
        }
    }

    private fun buildSingleClientContacts(
        order: Order2,
        unreadChatInfo: Map<String, Boolean>,
        communicationType: ChatType
    ): ClientsContactsResult {
        // Requires at least one rider: first() throws NoSuchElementException on an empty map. Any
        // riders after the first are ignored.
        val rider = order.riders.values.first()
        // A rider without a phone is still listed, with an empty number.
        val recipientNumber = rider.phone.orEmpty()
        val hasUnreadMessages = unreadChatInfo[order.orderId] == true

        // hasUnreadMessages only reflects unread messages for this order.
        val clientInfo = ClientInfo(
            riderId = rider.riderId,
            name = rider.name,
            phone = recipientNumber,
            clientType = ClientType.GENERAL,
            hasUnreadMessages = hasUnreadMessages,
            isEnabled = true,
        )
        val messagingEnabled = communicationType.allowsMessaging()
        // The unified list takes precedence. Without it, CALL_ONLY yields a SingleClientResult and
        // MESSAGE_AND_CALL yields a one-item list.
        return when {
            driverConfigurationSection.isUnifiedContactsListEnabled() -> ClientsContactsResult.ClientsMessagingResult(listOf(clientInfo), messagingEnabled)
            messagingEnabled -> ClientsContactsResult.ClientsListResult(listOf(clientInfo), messagingEnabled)
            else -> ClientsContactsResult.SingleClientResult(clientInfo)
        }
    }

    /**
     * Only these two types enable messaging. NONE and every other type do not.
     */
    private fun DisabilityType.isHearingImpaired(): Boolean {
        return this == DisabilityType.HARD_HEARING || this == DisabilityType.DEAF
    }

    private fun ChatType.allowsMessaging(): Boolean =
        this == ChatType.MESSAGE_AND_CALL
}
