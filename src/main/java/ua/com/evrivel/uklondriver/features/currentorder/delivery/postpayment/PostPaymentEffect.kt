package ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment

import mvi.MviEffect

/**
 * Sealed, so the activity's when must handle every new effect.
 */
public sealed interface PostPaymentEffect : MviEffect {

    public data object Close : PostPaymentEffect

    public data class NavigateToCall(val phone: String) : PostPaymentEffect
}
