package app.di

import app.settings.SettingsStore
import app.urls.GetBaseUrlUseCase
import firebase.FirebaseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * Produces a GetBaseUrlUseCase typed as Any; the caller supplies the scope.
 */
class ProviderFactory02 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        // isDevelopmentBuild() runs each time this factory is invoked, not at registration.
        return GetBaseUrlUseCase(
            isDevelopmentBuild = isDevelopmentBuild(),
            settingsStore = scope.instance<SettingsStore>(),
            getBaseUrlFromFirebaseUseCase = scope.instance<FirebaseCase>(),
        )
    }
}
