package ua.com.evrivel.uklondriver.features.currentorder.cancelreason

import mvi.MviEffect

/**
 * Sealed, so the activity's when over effects must handle every case.
 */
sealed interface OrderCancelReasonsAction : MviEffect {
    data object Close : OrderCancelReasonsAction
}
