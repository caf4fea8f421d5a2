/*
 * Stores the phone, formatted by the shared PhoneFormatter instance, as formattedPhone, and sets
 * isError to the flag given at construction.
 */
package ua.com.evrivel.uklondriver.features.login.otc

import app.phone2.PhoneFormatter

internal class SetCodeStateReducer(
    private val phone: String,
    private val isError: Boolean,
) : (OneTimeCodeState) -> OneTimeCodeState {
    /**
     * The phone is formatted each time the reducer is invoked, not when it is constructed.
     */
    override fun invoke(state: OneTimeCodeState): OneTimeCodeState =
        state.copy(
            formattedPhone = PhoneFormatter.instance.formatPhone(phone),
            isError = isError,
        )
}
