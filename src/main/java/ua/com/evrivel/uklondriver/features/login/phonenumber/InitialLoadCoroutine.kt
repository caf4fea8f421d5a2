package ua.com.evrivel.uklondriver.features.login.phonenumber

import phone2.PhoneCountry

internal suspend fun LoginViewModel.initialLoadCoroutine() {
    val resolvedLocation: PhoneCountry = locationUseCase.execute()
    val currentCountry = selectedCountry
    if (currentCountry == null) {
        selectedCountry = resolvedLocation
    }
    // Shows the kept selection's dial code, or the resolved location's when none was kept.
    updateState(SetPhoneNumberState(currentCountry ?: resolvedLocation, this))
    pickedPasskeyState()
}
