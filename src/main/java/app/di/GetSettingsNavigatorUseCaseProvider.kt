/*
 * Builds a GetSettingsNavigatorUseCase per call. Its navigatorApi is resolved with
 * NavigatorApiTypeToken2's a() result, whereas SettingsLocaleProviderFactory resolves the same
 * DriverApi.NavigatorApi class through NavigatorApiTypeToken.
 */
package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2
import settings.GetSettingsNavigatorUseCase

class GetSettingsNavigatorUseCaseProvider : (j) -> GetSettingsNavigatorUseCase {
    override fun invoke(scope: j): GetSettingsNavigatorUseCase {
        return GetSettingsNavigatorUseCase(
            navigatorApi = scope.c().d(
                d_2(
                    r_2.d(
                        NavigatorApiTypeToken2().a()
                    ),
                    DriverApi.NavigatorApi::class.java
                ),
                null
            )
        )
    }
}
