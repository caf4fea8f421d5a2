/*
 * Builds a ChainOfOrdersSettingsBottomPresenter from ten positional arguments. The main dispatcher
 * comes first, the IO dispatcher third, and the other eight are values obtained through
 * scope.c().d. Each of those eight calls wraps, in a d_2, r_2.d of a new key object's a() result
 * together with the Class of the requested type, and passes null alongside.
 */
package app.di

import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import app.domain.filters.GetChainOfOrdersFilterUseCase
import app.domain.filters.UpdateChainOfOrdersFilterUseCase
import app.driver2.DriverApi
import app.methodselection.ChainOfOrdersSettingsBottomPresenter
import app.platform.TrackingService
import app.region.GetRegionStringResUseCase
import app.settings.SettingsStore
import app.sectors.SectorsListProvider
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Arity 1 matches invoke's single parameter, and nothing is cached between calls.
 */
class PaymentFactory : Lambda<Any>(1), Function1<j, Any> {
    /**
     * The last three keys are SettingsBindingKeyThree, VehicleBindingKeyTwo and
     * ProfileBindingKeyFour. Their o_2 type arguments are TrackingService, SettingsStore and
     * GetRegionStringResUseCase, the same types requested here.
     */
    override operator fun invoke(scope: j): Any = ChainOfOrdersSettingsBottomPresenter(AppModule.getMainDispatcher(scope),
        scope.c().d<DriverApi.DriverProfileState>(d_2<DriverApi.DriverProfileState>(r_2.d(ClientStoreTypeToken().a()), DriverApi.DriverProfileState::class.java), null),
        AppModule.getIoDispatcher(scope),
        scope.c().d<GetChainOfOrdersFilterStateUseCase>(d_2<GetChainOfOrdersFilterStateUseCase>(r_2.d(GetChainOfOrdersFilterToken().a()), GetChainOfOrdersFilterStateUseCase::class.java), null),
        scope.c().d<GetChainOfOrdersFilterUseCase>(d_2<GetChainOfOrdersFilterUseCase>(r_2.d(DriverEventTypeToken().a()), GetChainOfOrdersFilterUseCase::class.java), null),
        scope.c().d<SectorsListProvider>(d_2<SectorsListProvider>(r_2.d(SectorsProviderTypeToken().a()), SectorsListProvider::class.java), null),
        scope.c().d<UpdateChainOfOrdersFilterUseCase>(d_2<UpdateChainOfOrdersFilterUseCase>(r_2.d(UpdateChainOfOrdersFilterTypeToken().a()), UpdateChainOfOrdersFilterUseCase::class.java), null),
        scope.c().d<TrackingService>(d_2<TrackingService>(r_2.d(SettingsBindingKeyThree().a()), TrackingService::class.java), null),
        scope.c().d<SettingsStore>(d_2<SettingsStore>(r_2.d(VehicleBindingKeyTwo().a()), SettingsStore::class.java), null),
        scope.c().d<GetRegionStringResUseCase>(d_2<GetRegionStringResUseCase>(r_2.d(ProfileBindingKeyFour().a()), GetRegionStringResUseCase::class.java), null))
}
