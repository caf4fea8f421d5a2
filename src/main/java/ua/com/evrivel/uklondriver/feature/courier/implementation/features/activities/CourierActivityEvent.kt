/*
 * One-off effects the view model emits. The activity finishes on Close and opens courier info on
 * NavigateToInformer.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.activities

import app.mvi.MviEvent

sealed interface CourierActivityEvent : MviEvent {
    data object Close : CourierActivityEvent

    data object NavigateToInformer : CourierActivityEvent
}
