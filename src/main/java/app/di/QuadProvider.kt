/*
 * Assembles an IsNeedToShowNewYearGraphicsUseCase from four scope.c().d results: TimeProvider,
 * DeviceInfoProvider, SettingsStore and FirebaseCase. Each result is the return of d for a d_2
 * built from a token's a() value and the matching class, with null as the second argument.
 */
package app.di

import app.platform.DeviceInfoProvider
import app.platform.TimeProvider
import app.settings.SettingsStore
import app.usecase2.IsNeedToShowNewYearGraphicsUseCase
import eh.j
import firebase.FirebaseCase
import gh.d_2
import gh.r_2

internal class QuadProvider : (j) -> IsNeedToShowNewYearGraphicsUseCase {
    /**
     * DeviceInfoProvider is passed with PlatformDeviceInfoProviderAltToken, not
     * PlatformDeviceInfoProviderToken. The four d calls run in the order the arguments are
     * written.
     */
    override fun invoke(scope: j): IsNeedToShowNewYearGraphicsUseCase {
        return IsNeedToShowNewYearGraphicsUseCase(
            timeProvider = scope.c().d(
                d_2(r_2.d(NewYearGraphicsTimeProviderToken().a()), TimeProvider::class.java),
                null
            ),
            appDataProvider = scope.c().d(
                d_2(r_2.d(PlatformDeviceInfoProviderAltToken().a()), DeviceInfoProvider::class.java),
                null
            ),
            localDataProvider = scope.c().d(
                d_2(r_2.d(NewYearGraphicsSettingsStoreToken().a()), SettingsStore::class.java),
                null
            ),
            firebaseCase = scope.c().d(
                d_2(r_2.d(FirebaseCaseToken().a()), FirebaseCase::class.java),
                null
            )
        )
    }
}
