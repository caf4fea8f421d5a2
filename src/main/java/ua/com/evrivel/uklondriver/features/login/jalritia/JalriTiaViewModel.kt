/*
 * Loads the supported phone countries, keeps them in LiveData with the chosen one marked, and
 * tells the screen to close through a shared flow. setup starts the asynchronous load and initial
 * selection. onSelectionChanged re-marks the list and then emits Finish, as onBackClicked does.
 * getSelectedIsoCode reads the current mark for the activity's result.
 */
package ua.com.evrivel.uklondriver.features.login.jalritia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.countryselection.CountrySelectionItem
import app.usecase.country.GetSupportedPhoneCountriesUseCase
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ua.com.evrivel.uklondriver.R

class JalriTiaViewModel(
    private val getSupportedPhoneCountriesUseCase: GetSupportedPhoneCountriesUseCase,
) : BaseViewModel() {

    sealed interface NavigationEvent {
        data object Finish : NavigationEvent
    }

    private val _countries = MutableLiveData<List<CountrySelectionItem>>()

    val countries: LiveData<List<CountrySelectionItem>> = _countries

    /**
     * With no replay or buffer, an event emitted while nothing collects is lost. When a collector
     * is active, emit suspends until it receives the event.
     */
    private val _navigationEvents = MutableSharedFlow<NavigationEvent>()

    val navigationEventsFlow: SharedFlow<NavigationEvent> = _navigationEvents

    // Countries without a localized name are left out.
    private suspend fun getSupportedCountries(): List<CountrySelectionItem> {
        // Only "ua" and "uz" in any case get a name resource. Every other country maps to null and
        // is dropped by mapNotNull. Items start unselected.
        return getSupportedPhoneCountriesUseCase.execute()
            .mapNotNull { phoneCountry ->
                val resIdCountryName = when {
                    phoneCountry.iso.equals("ua", ignoreCase = true) -> R.string.ukraine
                    phoneCountry.iso.equals("uz", ignoreCase = true) -> R.string.uzbekistan
                    else -> null
                }
                resIdCountryName?.let { resId ->
                    CountrySelectionItem(phoneCountry.dialCode, false, phoneCountry.iso, resId)
                }
            }
    }

    private fun markSelected(
        items: List<CountrySelectionItem>,
        selectedIsoCode: String,
    ): List<CountrySelectionItem> {
        // Example: for items ua and uz with selectedIsoCode "UZ", ua becomes unselected and uz
        // selected. A code that matches no item leaves every item unselected.
        return items.map { it.copy(isSelected = it.isoCode.equals(selectedIsoCode, ignoreCase = true)) }
    }

    fun onSelectionChanged(selectedIsoCode: String) {
        val countries = _countries.value.orEmpty()
        // The list is replaced synchronously before Finish is emitted, so finish() reads the new
        // selection. Before the load completes, the list stays empty.
        this._countries.value = markSelected(countries, selectedIsoCode)
        viewModelScope.launch { _navigationEvents.emit(NavigationEvent.Finish) }
    }

    fun getSelectedIsoCode(): String? {
        return _countries.value?.find { it.isSelected }?.isoCode
    }

    fun onBackClicked() = viewModelScope.launch { _navigationEvents.emit(NavigationEvent.Finish) }

    fun setup(selectedIsoCode: String?) {
        viewModelScope.launch {
            val countries = getSupportedCountries()
            // An explicit code is used even if it matches no item. Only a null code falls back to
            // the first country, and with no countries nothing is selected.
            val actualSelectedIsoCode = selectedIsoCode ?: countries.firstOrNull()?.isoCode.orEmpty()
            _countries.value = markSelected(countries, actualSelectedIsoCode)
        }
    }
}
