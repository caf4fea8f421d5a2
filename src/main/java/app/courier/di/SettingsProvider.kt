/*
 * Assembles a CourierSettingsViewModel from the IO dispatcher and ten container lookups. These
 * cover the settings navigator, opening settings, reading and setting the locale, courier
 * navigators, device info, the settings store, passkey availability and onboarding, and clearing
 * local storage. Each lookup pairs a SettingsToken's type() with the class it fixes in a TypeKey.
 * Arguments are evaluated left to right, so every lookup finishes before the constructor runs.
 */
package app.courier.di

import app.auth.passkey.GetPasskeySettingsOnboardingShownUseCase
import app.auth.passkey.ClearLocalStorageUseCase
import app.platform.DeviceInfoProvider
import app.settings.SettingsStore
import app.usecase2.SettingsLocaleProvider
import bh.BindingProviderScope
import courier.navigator.GetCourierNavigatorsUseCase
import gh.TypeKey
import gh.TypeReferences
import passkey.PasskeyAvailability
import profile.SetLocaleUseCase
import settings.GetSettingsNavigatorUseCase
import settings.OpenSettingsUseCase
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.settings.CourierSettingsViewModel

object SettingsProvider : Function1<BindingProviderScope, CourierSettingsViewModel> {
    override fun invoke(scope: BindingProviderScope): CourierSettingsViewModel {
        // Tokens B through J fill the second to tenth parameters in letter order, and
        // SettingsTokenA, for ClearLocalStorageUseCase, fills the eleventh and last. A token's
        // letter therefore does not give its position; when adding or moving a parameter, follow
        // the constructor's order, not the alphabet.
        return CourierSettingsViewModel(
            getIoDispatcher(scope),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(SettingsTokenB().type()), GetSettingsNavigatorUseCase::class.java),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(SettingsTokenC().type()), OpenSettingsUseCase::class.java),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(SettingsTokenD().type()), SettingsLocaleProvider::class.java),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(SettingsTokenE().type()), SetLocaleUseCase::class.java),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(SettingsTokenF().type()), GetCourierNavigatorsUseCase::class.java),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(SettingsTokenG().type()), DeviceInfoProvider::class.java),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(SettingsTokenH().type()), SettingsStore::class.java),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(SettingsTokenI().type()), PasskeyAvailability::class.java),
                null
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.typeToken(SettingsTokenJ().type()),
                    GetPasskeySettingsOnboardingShownUseCase::class.java
                ),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(SettingsTokenA().type()), ClearLocalStorageUseCase::class.java),
                null
            )
        )
    }
}
