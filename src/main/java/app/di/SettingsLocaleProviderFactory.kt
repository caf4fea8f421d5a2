/*
 * Creates a SettingsLocaleProvider per invocation. Its settingsSection is the
 * DriverApi.NavigatorApi resolved via NavigatorApiTypeToken's a() result and passed with null to
 * scope.c().d.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.SettingsLocaleProvider
import eh.j
import gh.d_2
import gh.r_2

class SettingsLocaleProviderFactory : (j) -> SettingsLocaleProvider {
    override fun invoke(scope: j): SettingsLocaleProvider {
        return SettingsLocaleProvider(
            settingsSection = scope.c().d(
                d_2(
                    r_2.d(
                        NavigatorApiTypeToken().a()
                    ),
                    DriverApi.NavigatorApi::class.java
                ),
                null
            )
        )
    }
}
