/*
 * Wires a LogoutUseCase from the data clearing, app Context, screen view and settings bindings.
 */
package app.di

import android.content.Context
import app.clear.ClearData
import app.driver2.ScreenView
import app.logout.LogoutUseCase
import app.settings.SettingsStore
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * Produces a LogoutUseCase typed as Any; the caller must cast it back.
 */
class ProviderFactory07 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        // Kotlin evaluates these named arguments in the order written: ClearData, the Android
        // Context, ScreenView as brarotroProvider, then SettingsStore.
        return LogoutUseCase(
            clearDataUseCase = scope.instance<ClearData>(),
            app = scope.instance<Context>(),
            brarotroProvider = scope.instance<ScreenView>(),
            localDataProvider = scope.instance<SettingsStore>(),
        )
    }
}
