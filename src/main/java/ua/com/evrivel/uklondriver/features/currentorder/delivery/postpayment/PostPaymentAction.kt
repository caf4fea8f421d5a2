/*
 * Declares the closed set of user events the post-payment screen sends as MVI events; because the
 * interface is sealed, a when over these actions can be exhaustive.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment

import app.mvi.MviEvent

sealed interface PostPaymentAction : MviEvent {
    data object BackClicked : PostPaymentAction

    data object SupportCallClicked : PostPaymentAction
    data object SupportClicked : PostPaymentAction
    data object BottomSheetDismissed : PostPaymentAction

    data object CloseErrorDialogClicked : PostPaymentAction

    data object CheckStateClicked : PostPaymentAction

    /**
     * Both ids are nullable, matching the optional fields of ScreenState.
     */
    data class ClearClicked(val orderId: String?, val recipientId: String?) : PostPaymentAction

    data class PaymentStateShown(val orderId: String?, val recipientId: String?) : PostPaymentAction
}
