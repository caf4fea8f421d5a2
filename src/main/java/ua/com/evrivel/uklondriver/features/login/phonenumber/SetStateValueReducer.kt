package ua.com.evrivel.uklondriver.features.login.phonenumber

import phone2.PhoneCountry

class SetStateValueReducer(private val country: PhoneCountry) : Function1<ScreenState, ScreenState> {

    /**
     * Stores only the dial code; the rest of the country object is dropped.
     */
    override fun invoke(state: ScreenState) = state.copy(countryCode = country.dialCode)
}
