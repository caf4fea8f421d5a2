/*
 * Declares the screen's user actions as MVI events, of which a back press is the only one.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.quatato

import app.mvi.MviEvent

sealed interface QuataToAction : MviEvent {
    data object BackClicked : QuataToAction
}
