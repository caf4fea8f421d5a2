package dialcode

import phone2.PhoneCountry

/** The dial code list: the countries to pick from and the one chosen so far. */
interface DialCodeView {
    fun showCountries(countries: List<PhoneCountry>)

    fun selectDialCode(iso: String)

    fun closeScreen()
}
