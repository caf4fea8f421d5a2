/*
 * Routes a delivery order to one of two contact-list builders by experiment variant, passing the
 * order and unread flag through unchanged.
 */
package delivery.contacts

import app.chat3.Contact
import app.domain.ExperimentVariant
import app.order5.DeliveryOrder

class DeliveryClientsContactsUseCase(
    private val getNewDeliveryClientsContactsUseCase: GetNewDeliveryClientsContactsUseCase,
    private val getLegacyDeliveryClientsContactsUseCase: GetLegacyDeliveryClientsContactsUseCase,
) {
    suspend fun getDeliveryContacts(
        order: DeliveryOrder,
        hasUnreadMessages: Boolean,
        variant: ExperimentVariant,
    ): List<Contact> {
        // Having no else branch, this when must cover every ExperimentVariant value, so adding a
        // value stops compilation until it is routed here.
        return when (variant) {
            ExperimentVariant.VARIANT_CONTROL -> {
                getLegacyDeliveryClientsContactsUseCase.execute(order, hasUnreadMessages)
            }
            ExperimentVariant.VARIANT_B,
            ExperimentVariant.VARIANT_C,
                -> {
                getNewDeliveryClientsContactsUseCase.getContacts(order, hasUnreadMessages)
            }
        }
    }
}
