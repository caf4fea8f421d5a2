/*
 * One-off effects the offer screen reacts to: closing, or opening an order's details.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether

import app.mvi.MviEvent

sealed interface CourierOfferEvent : MviEvent {
    data object Close : CourierOfferEvent
    data class NavigateToOrderDetails(val orderId: String) : CourierOfferEvent
}
