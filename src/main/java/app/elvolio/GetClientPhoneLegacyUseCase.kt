/*
 * Builds client contact entries for an order, picking delivery contacts or general rider contacts
 * by the order's product type. A delivery order gives at most one sender, taken only when the
 * order has exactly one rider and that rider has a phone, plus a recipient built from the delivery
 * data. Any other order gives one general entry for each rider with a phone.
 */
package app.elvolio

import app.chat3.ClientInfo
import app.chat3.ClientInfo.ClientType
import app.order5.Order2
import app.order5.OrderState
import app.order5.ProductType

class GetClientPhoneLegacyUseCase {
    fun getClientsInfo(order: Order2): List<ClientInfo> {
        return if (ProductType.isDelivery(order.product.type))
            buildDeliveryContacts(order)
        else
            buildGeneralContacts(order)
    }

    private fun buildDeliveryContacts(order: Order2): List<ClientInfo> = buildList {
        // singleOrNull yields null for zero riders or for two or more, so two riders give no
        // sender entry even if both have phones.
        val rider = order.riders.values.toList().singleOrNull()
            ?.takeIf { it.phone != null }
        if (rider != null) {
            add(
                ClientInfo(
                    rider.riderId, rider.name, rider.phone!!,
                    ClientType.DELIVERY_SENDER
                )
            )
        }

        // The recipient is added even without a sender. Its riderId is always empty here.
        // isEnabled is true only while the order is running.
        order.delivery?.let { delivery ->
            add(
                ClientInfo(
                    riderId = "",
                    name = delivery.recipientName,
                    phone = delivery.recipientPhone,
                    clientType = ClientType.DELIVERY_RECIPIENT,
                    isEnabled = order.orderState.isOrderRunning()
                )
            )
        }
    }

    /**
     * Riders without a phone are dropped, so an order with none of them yields an empty list.
     */
    private fun buildGeneralContacts(order: Order2): List<ClientInfo> = order.riders.values
            .mapNotNull { rider ->
                if (rider.phone != null) {
                    ClientInfo(
                        riderId = rider.riderId,
                        name = rider.name,
                        phone = rider.phone,
                        clientType = ClientType.GENERAL
                    )
                } else null
            }

    private fun OrderState.isOrderRunning(): Boolean = this == OrderState.ORDER_STATE_RUNNING
}
