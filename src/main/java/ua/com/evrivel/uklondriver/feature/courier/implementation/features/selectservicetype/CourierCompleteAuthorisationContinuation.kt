/*
 * Courier counterpart of the driver completion, emitting exactly one navigation effect on the view
 * model's navigation stream.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype

import driver.navigation.LoginType
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype.SelectServiceTypeViewModel.NavigationEffect

internal suspend fun SelectServiceTypeViewModel.courierCompleteAuthorisationContinuation() {
    // When the use case asks for a passkey, that screen opens tagged as a courier login instead of
    // going to ToCourier.
    if (shouldShowCreatePasskeyScreenUseCase()) {
        navigationEffects.emit(
            NavigationEffect.ToCreatePasskey(
                loginType = LoginType.LOGIN_COURIER,
            )
        )
    } else {
        navigationEffects.emit(NavigationEffect.ToCourier)
    }
}
