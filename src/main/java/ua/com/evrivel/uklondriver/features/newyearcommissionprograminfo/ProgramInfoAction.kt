/*
 * Lists the user actions the info screen sends; a confirm click is the only one.
 */
package ua.com.evrivel.uklondriver.features.newyearcommissionprograminfo

import app.mvi.MviEvent

sealed interface ProgramInfoAction : MviEvent {
    data object ConfirmClick : ProgramInfoAction
}
