/*
 * Holds the finished-order screen's state. Its defaults mean no progress, an empty currency
 * symbol, an UNKNOWN payment type, and payment details with no cash or cashless amount and a zero
 * wallet.
 */
package app.orders.finished

import app.money.MoneyAmount
import app.mvi.HasProgress
import app.order5.OrderCost
import app.order5.PaymentType2
import app.payment4.PaymentDetails
import onboarding.demo.NavigationDestination

data class ScreenState(
    override val progress: Boolean = false,
    val currencySymbol: String = "",
    val orderCostInfo: OrderCostInfo = OrderCostInfo(),
    val paymentInfo: PaymentInfo = PaymentInfo(),
    val onboarding: NavigationDestination? = null,
    val dialogState: DialogState? = null,
) : HasProgress {

    data class OrderCostInfo(
        val orderCost: OrderCost = OrderCost(),
        val paymentType: PaymentType2 = PaymentType2.UNKNOWN,
    )

    data class PaymentInfo(
        val paymentDetails: PaymentDetails = PaymentDetails(cashAmount = null, cashlessAmount = null, walletAmount = MoneyAmount.zero),
        val driverBonus: MoneyAmount? = null,
    )

    /**
     * Sealed, so a when over dialogState can be exhaustive; ScreenState holds null here by
     * default.
     */
    sealed interface DialogState {
        data object DemoFinished : DialogState
        data object SkipDemoConfirmation : DialogState
    }
}
