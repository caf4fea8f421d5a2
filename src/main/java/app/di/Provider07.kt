/*
 * Creates an IsNeedShowTinVerificationBadgeUseCase from six arguments:
 * AppModule.getIoDispatcher(scope) first, then five scope.c().d values, each a d_2 of a token's
 * a() result and a class. Kotlin evaluates arguments left to right, so these calls run in the
 * constructor's parameter order.
 */
package app.di

import app.driver2.DriverApi
import app.profile.IsNeedShowTinVerificationBadgeUseCase
import app.settings.SettingsStore
import app.usecase.contacts.GetContactsUseCase
import app.usecase2.DriverConfigurationUseCase
import app.usecase2.GetVehicleUseCase2
import eh.j
import gh.d_2
import gh.r_2

/**
 * Besides TypeToken52, the pairs are TinBadgeConfigurationToken with DriverConfigurationUseCase,
 * BindingToken312 with GetVehicleUseCase2, TinBadgeContactsToken with GetContactsUseCase and
 * TinBadgeSettingsToken with SettingsStore; every invoke constructs fresh token instances.
 */
class Provider07 : Function1<j, Any> {
    /**
     * The IO dispatcher comes straight from AppModule; the other five values are looked up, and the
     * ProfileApi lookup reuses TypeToken52.
     */
    override fun invoke(scope: j): Any = IsNeedShowTinVerificationBadgeUseCase(
        AppModule.getIoDispatcher(scope),
        scope.c().d(
            d_2(
                r_2.d(TypeToken52().a()),
                DriverApi.ProfileApi::class.java
            ), null
        ),
        scope.c().d(
            d_2(
                r_2.d(TinBadgeConfigurationToken().a()),
                DriverConfigurationUseCase::class.java
            ), null
        ),
        scope.c().d(
            d_2(
                r_2.d(BindingToken312().a()),
                GetVehicleUseCase2::class.java
            ), null
        ),
        scope.c().d(
            d_2(
                r_2.d(TinBadgeContactsToken().a()),
                GetContactsUseCase::class.java
            ), null
        ),
        scope.c().d(
            d_2(
                r_2.d(TinBadgeSettingsToken().a()),
                SettingsStore::class.java
            ), null
        )
    )
}
