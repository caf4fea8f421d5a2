package app.di

import app.settings.SettingsStore
import app.urls.GetBaseUrlUseCase
import firebase.FirebaseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * Produces a GetBaseUrlUseCase; the caller supplies the scope.
 */
class ProviderFactory02 : Function1<NoArgBindingDI<Any>, GetBaseUrlUseCase> {
    override fun invoke(scope: NoArgBindingDI<Any>): GetBaseUrlUseCase {
        // isDebugOrQaBuild() runs each time this factory is invoked, not at registration.
        return GetBaseUrlUseCase(
            isDebugOrQaBuild = isDebugOrQaBuild(),
            localDataProvider = scope.instance<SettingsStore>(),
            firebaseCase = scope.instance<FirebaseCase>(),
        )
    }
}
