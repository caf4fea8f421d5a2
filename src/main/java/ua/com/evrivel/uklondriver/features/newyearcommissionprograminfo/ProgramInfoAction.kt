package ua.com.evrivel.uklondriver.features.newyearcommissionprograminfo

import app.mvi.MviIntent

sealed interface ProgramInfoAction : MviIntent {
    /**
     * The only intent here; as a data object it carries no payload.
     */
    data object ConfirmClick : ProgramInfoAction
}
