/*
 * Defines the one-off effects this screen's view model emits, currently only closing.
 */
package ua.com.evrivel.uklondriver.features.currentorder.cancelreason

import app.mvi.MviEvent

sealed interface OrderCancelReasonsAction : MviEvent {
    data object Close : OrderCancelReasonsAction
}
