/*
 * Works out the order and order item id for the chat, using the given order or looking one up by
 * the presenter's order id. It stores them on the presenter before subscribing to order states,
 * showing messages and triggering the call, rider-info, cancel-reason and push-tap steps. If
 * either value is missing, it closes the screen instead.
 */
package app.theme3

import app.order5.ActiveOrder
import app.activeorder.MultiRiderOrder

internal suspend fun processChatMessagesCoroutine(presenter: ChatPresenter, activeOrder: ActiveOrder?) {
    val orderItemId: String?
    val foundOrder: ActiveOrder?

    if (activeOrder != null) {
        foundOrder = activeOrder
        // A multi-rider order keeps a separate item per rider
        orderItemId = if (activeOrder is MultiRiderOrder) {
            // This is null when no item matches the presenter's rider id, and the screen then
            // closes below.
            activeOrder.orderItems.items.firstOrNull { it.riderId == presenter.riderId }?.orderItemId
        } else {
            activeOrder.orderId
        }
    } else {
        orderItemId = presenter.orderId
        foundOrder = presenter.getActiveOrderByOrderItemIdUseCase.getActiveOrderByOrderItemId(orderItemId)
    }

    if (foundOrder == null || orderItemId == null) {
        presenter.navigator.close()
        return
    }

    presenter.order = foundOrder
    presenter.orderItemId = orderItemId
    presenter.isRiderContactV1 = foundOrder is MultiRiderOrder && foundOrder.riders[presenter.riderId]?.seqNumber == 1

    presenter.triggerSubscribeOrderStates()

    // A failure here is swallowed. onMessagesShown runs only on success, while the triggers after
    // this block run either way.
    runCatching {
        presenter.chatView.showMessageText(driverId = presenter.driverIdUseCase.execute())
    }.onSuccess {
        presenter.onMessagesShown()
    }

    presenter.triggerHandleCall()
    presenter.triggerRiderInfo()
    presenter.triggerCancelReasons()
    presenter.triggerPushChatTap()
}
