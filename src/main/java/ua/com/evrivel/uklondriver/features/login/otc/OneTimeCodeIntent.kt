package ua.com.evrivel.uklondriver.features.login.otc

import app.mvi.MviIntent

/**
 * Sealed, so an exhaustive `when` over intents must cover every action here, including both dialog
 * buttons.
 */
internal sealed interface OneTimeCodeIntent : MviIntent {

    data class CodeInputChanged(
        val code: String
    ) : OneTimeCodeIntent

    data object ClearClicked : OneTimeCodeIntent

    data object NextClicked : OneTimeCodeIntent

    data object BackClicked : OneTimeCodeIntent

    data object UpdateDialogButtonClicked : OneTimeCodeIntent

    data object OkDialogButtonClicked : OneTimeCodeIntent

    data object RequestCode : OneTimeCodeIntent

}
