package app.di

import app.platform.DeviceInfoProvider
import app.platform.TimeProvider
import app.settings.SettingsStore
import app.usecase2.NewYearGraphicsUseCase
import eh.j
import firebase.FirebaseCase
import gh.d_2
import gh.r_2

/**
 * Device info comes through PlatformDeviceInfoProviderAltToken, while FiveProvider uses
 * DeviceInfoProviderToken for the same type.
 */
internal class QuadProvider : (j) -> NewYearGraphicsUseCase {
    override fun invoke(scope: j): NewYearGraphicsUseCase {
        // Time provider and settings store come through tokens specific to this use case; a new
        // instance is built per call.
        return NewYearGraphicsUseCase(
            _timeProvider = scope.c().d(
                d_2(r_2.d(NewYearGraphicsTimeProviderToken().a()), TimeProvider::class.java),
                null
            ),
            _deviceInfoProvider = scope.c().d(
                d_2(r_2.d(PlatformDeviceInfoProviderAltToken().a()), DeviceInfoProvider::class.java),
                null
            ),
            _settingsStore = scope.c().d(
                d_2(r_2.d(NewYearGraphicsSettingsStoreToken().a()), SettingsStore::class.java),
                null
            ),
            _firebaseCase = scope.c().d(
                d_2(r_2.d(FirebaseCaseToken().a()), FirebaseCase::class.java),
                null
            )
        )
    }
}
