package ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation

import mvi.MviEffect

/**
 * Sealed, so an exhaustive when must handle both Close and NavigateToActiveOrders.
 */
sealed interface ScreenEffect : MviEffect {

    data object Close : ScreenEffect

    data object NavigateToActiveOrders : ScreenEffect
}
