/*
 * Sets messageRes to R.string.one_time_code_screen_message on a copy, keeping every other state
 * field.
 */
package ua.com.evrivel.uklondriver.features.login.otc

import ua.com.evrivel.uklondriver.R

internal object SetStringResourceOne : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(it: OneTimeCodeState) = it.copy(messageRes = R.string.one_time_code_screen_message)
}
