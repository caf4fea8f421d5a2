/*
 * One-off effects the screen emits: closing itself or opening the list of active orders.
 */
package ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation

import app.mvi.MviEvent

sealed interface ScreenEffect : MviEvent {

    data object Close : ScreenEffect

    data object NavigateToActiveOrders : ScreenEffect
}
