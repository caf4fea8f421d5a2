/*
 * Builds a new CreateEditFilterPresenter each time invoke receives a scope of type j, and caches
 * nothing. The main and IO dispatchers come from AppModule. Each of the other seven arguments
 * comes from scope.c().d, which gets a d_2 and null. That d_2 pairs r_2.d of a newly built key
 * object's a() result with the Class of the requested type. The arguments are positional and
 * evaluated left to right, so the IO dispatcher is fetched third.
 */
package app.di

import app.domain.filters.GetOrderFilterByIdUseCase
import app.driver2.DriverApi
import app.filters.editor.CreateEditFilterPresenter
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.sectors.SectorsListProvider
import currency.GetCurrencyCodeUseCase
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Arity 1 handed to Lambda matches invoke's single scope parameter.
 */
class DocumentFactory : Lambda<Any>(1), Function1<j, Any> {
    /**
     * In every call, d's type argument, d_2's type argument and the ::class.java value name the
     * same type, so a changed dependency needs all three edited.
     */
    override operator fun invoke(scope: j): Any = CreateEditFilterPresenter(AppModule.getMainDispatcher(scope),
        scope.c().d<BooleanSupplier>(d_2<BooleanSupplier>(r_2.d(BooleanSupplierTypeKeyTwo().a()), BooleanSupplier::class.java), null),
        AppModule.getIoDispatcher(scope),
        scope.c().d<SectorsListProvider>(d_2<SectorsListProvider>(r_2.d(SectorsListProviderTypeKey().a()), SectorsListProvider::class.java), null),
        scope.c().d<GetOrderFilterByIdUseCase>(d_2<GetOrderFilterByIdUseCase>(r_2.d(GetOrderFilterByIdTypeKey().a()), GetOrderFilterByIdUseCase::class.java), null),
        scope.c().d<DriverApi.OrderFiltersApi>(d_2<DriverApi.OrderFiltersApi>(r_2.d(OrderFiltersApiTypeKey().a()), DriverApi.OrderFiltersApi::class.java), null),
        scope.c().d<TrackingService>(d_2<TrackingService>(r_2.d(TrackingServiceTypeKeyFive().a()), TrackingService::class.java), null),
        scope.c().d<DriverApi.DriverProfileState>(d_2<DriverApi.DriverProfileState>(r_2.d(AccountTokenType().a()), DriverApi.DriverProfileState::class.java), null),
        scope.c().d<GetCurrencyCodeUseCase>(d_2<GetCurrencyCodeUseCase>(r_2.d(GetCurrentCityNameTypeKey().a()), GetCurrencyCodeUseCase::class.java), null))
}
