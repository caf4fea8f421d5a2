/*
 * Builds a SettingsViewModel from the IO dispatcher plus fourteen container lookups, fifteen
 * arguments passed positionally in constructor order. Unlike the providers in this package that
 * call instance() for each argument, every dependency here is fetched with provider.c().d. Each
 * call gets a d_2 made from a token's a() result passed through gh.r_2.d together with a class
 * literal, and null as the second argument. Because the arguments are positional, each lookup's
 * place must match the constructor parameter it fills.
 */
package app.di

import app.auth.passkey.ShouldShowPasskeySettingsOnboardingUseCase
import eh.j
import gh.d_2
import ua.com.evrivel.uklondriver.features.settings.SettingsViewModel

/**
 * A Kotlin object, so there is one shared factory, yet each invoke constructs a new
 * SettingsViewModel and fresh token instances.
 */
object SettingsViewModelFactory : (j) -> SettingsViewModel {
    /**
     * The return type is inferred as SettingsViewModel. In the token files shown, the type
     * argument matches the paired class literal; for example, SessionType carries
     * ClearDemoOrdersUseCase and is paired with ClearDemoOrdersUseCase::class.java. Keep both
     * sides naming the same type when editing a lookup.
     */
    override fun invoke(provider: j) = SettingsViewModel(
        provider.getIoDispatcher(),
        provider.c().d(
            d_2(
                gh.r_2.d(GetSettingsNavigatorType().a()),
                settings.GetSettingsNavigatorUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(OpenSettingsType().a()),
                settings.OpenSettingsUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(SettingsTrackingServiceType().a()),
                app.platform.TrackingService::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(SettingsLocaleProviderType().a()),
                app.usecase2.SettingsLocaleProvider::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(UpdateLocaleType().a()),
                app.usecase2.UpdateLocaleUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(GetNavigatorsType().a()),
                navigator.usecase.GetNavigatorsUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(DeviceInfoType().a()),
                app.platform.DeviceInfoProvider::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(SettingsStoreType().a()),
                app.settings.SettingsStore::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(DriverFeatureCheckType().a()),
                app.order.usecase.DriverFeatureCheck::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(SessionType().a()),
                app.order.usecase.ClearDemoOrdersUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(LocationType3().a()),
                onboarding.CompleteOnboardingUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(MapType2().a()),
                passkey.PasskeyAvailability::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(PasskeySettingsUseCaseType().a()),
                ShouldShowPasskeySettingsOnboardingUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(ClearLocalStorageType().a()),
                app.auth.passkey.ClearLocalStorageUseCase::class.java,
            ),
            null,
        ),
    )
}
