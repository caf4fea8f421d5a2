/*
 * Supplies a ZalviRelPresenter from a j scope: two dispatchers come from AppModule, and five more
 * values are read through scope.c().d, each keyed by a type-token object's a() result combined
 * with the class literal of the wanted type.
 */
package app.di

import zalvirel.ZalviRelPresenter
import app.driver2.DriverApi
import app.platform.TrackingService
import app.usecase.commissionprograms.GetZalviRelUseCase
import app.usecase2.GetCurrencySymbolUseCase
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Builds a new ZalviRelPresenter on every call, passing the seven values in
 * constructor order.
 */
class StorageServiceProvider : Lambda<Any>(1), (j) -> Any {
  override fun invoke(scope: j): Any {
    val mainDispatcher = AppModule.getMainDispatcher(scope)
    val ioDispatcher = AppModule.getIoDispatcher(scope)
    val getZalviRelUseCase = scope.c().d<GetZalviRelUseCase>(d_2(r_2.d(GpBTypeToken().a()), GetZalviRelUseCase::class.java), null)
    val profileApi = scope.c().d<DriverApi.ProfileApi>(d_2(r_2.d(CardStoreTypeToken().a()), DriverApi.ProfileApi::class.java), null)
    // profileApi, provider and orderResumer hold DriverApi.ProfileApi, GetCurrencySymbolUseCase
    // and DriverApi.OnboardingApi2 under CardStoreTypeToken, SystemUnitTypeToken and
    // OnboardingApiTypeToken; go by these types, not the local names.
    val provider = scope.c().d<GetCurrencySymbolUseCase>(d_2(r_2.d(SystemUnitTypeToken().a()), GetCurrencySymbolUseCase::class.java), null)
    val orderResumer = scope.c().d<DriverApi.OnboardingApi2>(d_2(r_2.d(OnboardingApiTypeToken().a()), DriverApi.OnboardingApi2::class.java), null)
    val trackingService = scope.c().d<TrackingService>(d_2(r_2.d(TrackingServiceTypeToken().a()), TrackingService::class.java), null)

    return ZalviRelPresenter(
      mainDispatcher,
      ioDispatcher,
      getZalviRelUseCase,
      profileApi,
      provider,
      orderResumer,
      trackingService
    )
  }
}
