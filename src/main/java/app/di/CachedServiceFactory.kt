/*
 * Builds a new SettingsUseCase on every invoke, passing it the DriverApi.NavigatorApi that
 * scope.c().d returns for SettingsNavigatorApiReference.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.SettingsUseCase
import eh.j
import gh.d_2
import gh.r_2

class CachedServiceFactory : Function1<j, SettingsUseCase> {

    override fun invoke(scope: j): SettingsUseCase {
        return SettingsUseCase(
            scope.c().d(d_2(r_2.d(SettingsNavigatorApiReference().a()), DriverApi.NavigatorApi::class.java), null)
        )
    }
}
