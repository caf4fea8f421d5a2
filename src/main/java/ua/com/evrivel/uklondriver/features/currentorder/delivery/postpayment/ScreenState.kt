/*
 * Holds the post-payment screen as one data value: order, route point and recipient ids, the
 * cashless postpayment, progress flags, and at most one bottom sheet and one dialog. Every field
 * has a default, so ScreenState() is the empty state.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment

import app.mvi.HasProgress
import app.order5.CashlessPostpayment
import app.ui2.CheckMarkStyle

data class ScreenState(
    override val progress: Boolean = false,
    val typedProgress: CheckMarkStyle? = null,
    val orderId: String? = null,
    val routePointId: Int? = null,
    val recipientId: String? = null,
    val cashlessPostPayment: CashlessPostpayment? = null,
    val bottomSheet: BottomSheet? = null,
    val dialogState: DialogState? = null,
) : HasProgress {
    sealed interface BottomSheet {
        data object SupportBottomSheet : BottomSheet
    }

    /**
     * A null dialogState means no dialog is open.
     */
    sealed interface DialogState {
        data object InternetConnectionErrorDialogState : DialogState
        data object SomethingWentWrongDialogState : DialogState
        data object PaymentRejectedErrorDialogState : DialogState
    }
}
