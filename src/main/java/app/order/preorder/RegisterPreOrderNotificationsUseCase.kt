/*
 * A suspending action that fetches active orders by calling GetActiveOrdersUseCase with false,
 * then passes the resulting list straight to NotificationsView.showList.
 */
package app.order.preorder

import app.driver2.NotificationsView
import app.task.SuspendAction
import app.usecase2.GetActiveOrdersUseCase

class RegisterPreOrderNotificationsUseCase(
    private val preOrderProvider: NotificationsView,
    private val getActiveOrdersUseCase: GetActiveOrdersUseCase,
) : SuspendAction {

    override suspend fun execute() {
        preOrderProvider.showList(getActiveOrdersUseCase.execute(false))
    }

}
