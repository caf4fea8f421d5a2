/*
 * One-off effects the delivery type screen sends to its activity: close the screen, or open the
 * purchase-in-cash info screen.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectdeliverytype

import app.mvi.MviEvent

sealed interface DeliveryTypeEvent : MviEvent {
    data object Close : DeliveryTypeEvent

    data object NavigateToPurchaseInCaseInfo : DeliveryTypeEvent
}
