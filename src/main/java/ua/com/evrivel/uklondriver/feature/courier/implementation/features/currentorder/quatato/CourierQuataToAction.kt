/*
 * Declares the user actions this screen sends to its view model.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.quatato

import app.mvi.MviEvent

sealed interface CourierQuataToAction : MviEvent {
    data object BackClicked : CourierQuataToAction
}
