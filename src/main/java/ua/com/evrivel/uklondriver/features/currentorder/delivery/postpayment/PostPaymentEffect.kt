/*
 * One-shot effects for the post-payment screen: close it, or dial a phone number.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment

import app.mvi.MviEvent

public sealed interface PostPaymentEffect : MviEvent {

    public data object Close : PostPaymentEffect

    public data class NavigateToCall(val phone: String) : PostPaymentEffect
}
