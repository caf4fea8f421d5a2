/*
 * Builds an ArchiveBonusDetailsPresenter, the type AuthBindingKeyTwo names, from the main
 * dispatcher and three values obtained through scope.c().d; no IO dispatcher is passed.
 */
package app.di

import app.driver2.DriverApi
import app.region.GetRegionStringResUseCase
import app.usecase2.GetCurrencySymbolByCodeUseCase
import bonuses.archive.ArchiveBonusDetailsPresenter
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Arity 1 matches invoke's single parameter, and each call yields a new presenter.
 */
class ProviderFactoryOne : Lambda<Any>(1), Function1<j, Any> {
    override operator fun invoke(scope: j): Any = ArchiveBonusDetailsPresenter(AppModule.getMainDispatcher(scope),
        scope.c().d<DriverApi.WalletCalculationApi>(d_2<DriverApi.WalletCalculationApi>(r_2.d(WalletCalculationApiTypeKey().a()), DriverApi.WalletCalculationApi::class.java), null),
        scope.c().d<GetCurrencySymbolByCodeUseCase>(d_2<GetCurrencySymbolByCodeUseCase>(r_2.d(GetCurrencyNameTypeKey().a()), GetCurrencySymbolByCodeUseCase::class.java), null),
        scope.c().d<GetRegionStringResUseCase>(d_2<GetRegionStringResUseCase>(r_2.d(RegionStringTypeKey().a()), GetRegionStringResUseCase::class.java), null))
}
