/*
 * Lists one-shot effects for the screen; Finish asks the activity to close.
 */
package ua.com.evrivel.uklondriver.features.newyearcommissionprograminfo

import app.mvi.MviEvent

sealed interface ProgramInfoEffect : MviEvent {
    data object Finish : ProgramInfoEffect
}
