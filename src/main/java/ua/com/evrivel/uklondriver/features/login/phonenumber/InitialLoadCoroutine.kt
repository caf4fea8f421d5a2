package ua.com.evrivel.uklondriver.features.login.phonenumber

import phone2.PhoneCountry

internal suspend fun LoginViewModel.initialLoadCoroutine() {
    val resolvedLocation: PhoneCountry = locationUseCase.execute()
    val currentCountry = selectedCountry
    if (currentCountry == null) {
        selectedCountry = resolvedLocation
    }
    // Shows the resolved location's dial code even when an earlier selection was kept.
    updateState(SetPhoneNumberState(resolvedLocation, this))
    pickedPasskeyState()
}
