/*
 * Finishes a driver login by emitting exactly one navigation effect on the view model's shared
 * navigation stream.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype

import driver.navigation.LoginType
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype.SelectServiceTypeViewModel.NavigationEffect

internal suspend fun SelectServiceTypeViewModel.completeAuthorisationContinuation() {
    // Passkey creation takes priority and carries the driver login type with it; ToDriver is
    // emitted only when the use case says no.
    if (shouldShowCreatePasskeyScreenUseCase()) {
        navigationEffects.emit(
            NavigationEffect.ToCreatePasskey(
                loginType = LoginType.LOGIN_DRIVER,
            )
        )
    } else {
        navigationEffects.emit(NavigationEffect.ToDriver)
    }
}
