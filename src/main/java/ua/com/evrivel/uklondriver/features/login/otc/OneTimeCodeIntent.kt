/*
 * Defines the inputs the one-time-code flow reacts to as a sealed MviEvent set; only CodeChanged
 * carries data, the whole current code text.
 */
package ua.com.evrivel.uklondriver.features.login.otc

import app.mvi.MviEvent

sealed interface OneTimeCodeEvent : MviEvent {

    data class CodeChanged(
        val code: String
    ) : OneTimeCodeEvent

    data object ResendClicked : OneTimeCodeEvent

    data object VerifyEnteredCode : OneTimeCodeEvent

    data object GoBack : OneTimeCodeEvent

    data object BackPressed : OneTimeCodeEvent

    data object Cancel : OneTimeCodeEvent

    data object RequestCode : OneTimeCodeEvent

}
