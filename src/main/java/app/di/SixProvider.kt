/*
 * Builds an IsNeedShowTinVerificationDialogUseCase from an IO dispatcher given by
 * AppModule.getIoDispatcher(scope) and five other values. Each of those is the result of
 * scope.c().d for a d_2 that pairs a token's a() with a class: ProfileApi,
 * DriverConfigurationUseCase, GetVehicleUseCase2, GetContactsUseCase and SettingsStore.
 */
package app.di

import app.driver2.DriverApi
import app.profile.IsNeedShowTinVerificationDialogUseCase
import app.settings.SettingsStore
import app.usecase.contacts.GetContactsUseCase
import app.usecase2.DriverConfigurationUseCase
import app.usecase2.GetVehicleUseCase2
import eh.j
import gh.d_2
import gh.r_2

/**
 * Implements a function type from j, so a caller invokes an instance with a scope to get the use
 * case.
 */
internal class SixProvider : (j) -> IsNeedShowTinVerificationDialogUseCase {
    /**
     * Parameter names differ from the types: DriverConfigurationUseCase goes in as
     * getPaymentSettingsUseCase, and GetVehicleUseCase2 as selectedVehicleUseCase.
     */
    override fun invoke(scope: j): IsNeedShowTinVerificationDialogUseCase {
        // ProfileApi and
        // SettingsStore come through TinVerification tokens, not ProfileApiToken or
        // SettingsStoreToken. A new instance is built per call.
        return IsNeedShowTinVerificationDialogUseCase(
            ioDispatcher = AppModule.getIoDispatcher(scope),
            profileInfoSection = scope.c().d(
                d_2(r_2.d(TinVerificationProfileApiToken().a()), DriverApi.ProfileApi::class.java),
                null
            ),
            getPaymentSettingsUseCase = scope.c().d(
                d_2(r_2.d(DriverConfigurationUseCaseToken().a()), DriverConfigurationUseCase::class.java),
                null
            ),
            selectedVehicleUseCase = scope.c().d(
                d_2(r_2.d(GetVehicleUseCase2Token().a()), GetVehicleUseCase2::class.java),
                null
            ),
            getContactResourcesUseCase = scope.c().d(
                d_2(r_2.d(GetContactsUseCaseToken().a()), GetContactsUseCase::class.java),
                null
            ),
            localDataProvider = scope.c().d(
                d_2(r_2.d(TinVerificationSettingsStoreToken().a()), SettingsStore::class.java),
                null
            )
        )
    }
}
