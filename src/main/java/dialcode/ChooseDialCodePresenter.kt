package dialcode

import app.numeric.ensurePlusPrefix
import app.storage.KeyValueStore
import phone2.PhoneNumberFormatter

/**
 * Lists the countries by dial code and keeps the one the driver picks as the key of the phone
 * being changed, where the phone change screen reads it.
 */
class ChooseDialCodePresenter(
    private val countryCodeLoader: PhoneNumberFormatter,
    private val changePhoneRepository: KeyValueStore,
) {
    private var view: DialCodeView? = null

    fun onViewAttached(view: DialCodeView) {
        this.view = view
        view.showCountries(countryCodeLoader.countries)
        val dialCode = changePhoneRepository.getKey().removePrefix("+")
        countryCodeLoader.countries.firstOrNull { it.dialCode == dialCode }?.let { view.selectDialCode(it.iso) }
    }

    fun onViewDetached(view: DialCodeView) {
        if (this.view === view) this.view = null
    }

    /** Countries whose name or dial code holds [text]; an empty text shows them all. */
    fun search(text: String) {
        val query = text.trim().removePrefix("+")
        view?.showCountries(
            countryCodeLoader.countries.filter { it.name.contains(query, ignoreCase = true) || it.dialCode.contains(query) }
        )
    }

    fun onCountrySelected(dialCode: String) {
        changePhoneRepository.setKey(dialCode.ensurePlusPrefix())
        view?.closeScreen()
    }
}
