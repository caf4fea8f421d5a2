/*
 * Builds CourierInfoViewModel from the scope's IO dispatcher plus three requested values:
 * GetMiriDorInfoUseCase, ConfigurationIntValue and TrackingService. Each value is keyed by a
 * nested o_2 token and the class literal of the same type.
 */
package app.courier.di

import app.courier.contacts.GetMiriDorInfoUseCase
import app.courier2.ConfigurationIntValue
import app.platform.TrackingService
import bh.n_2
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.info.CourierInfoViewModel
import gh.d_2
import gh.o_2
import gh.r_2

// Provider that resolves each constructor dependency from the container by its type token.
internal object InfoBinding : (n_2) -> CourierInfoViewModel {
    /**
     * Makes a fresh instance per call. Requests run in argument order with null second arguments,
     * and the ConfigurationIntValue result fills getActivitySettingsMinLimitUseCase.
     */
    override fun invoke(bindingProviderScope: n_2): CourierInfoViewModel {
        return CourierInfoViewModel(
            ioDispatcher = bindingProviderScope.getIoDispatcher(),
            getCourierContactResourcesUseCase = bindingProviderScope.c().d(d_2(r_2.d(InfoPrimaryTypeToken().a()), GetMiriDorInfoUseCase::class.java), null),
            getActivitySettingsMinLimitUseCase = bindingProviderScope.c().d(d_2(r_2.d(InfoSecondaryTypeToken().a()), ConfigurationIntValue::class.java), null),
            evrivelAnalyticsSection = bindingProviderScope.c().d(d_2(r_2.d(InfoTertiaryTypeToken().a()), TrackingService::class.java), null),
        )
    }

    class InfoPrimaryTypeToken : o_2<GetMiriDorInfoUseCase>()

    class InfoSecondaryTypeToken : o_2<ConfigurationIntValue>()

    class InfoTertiaryTypeToken : o_2<TrackingService>()
}
