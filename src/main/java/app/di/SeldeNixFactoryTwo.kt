/*
 * Assembles a SeldeNixPresenter, the type SeldeNixFactory names, from fifteen positional
 * arguments. The main and IO dispatchers come from AppModule, then thirteen values are obtained
 * through scope.c().d. Each of those thirteen calls builds a d_2 from r_2.d of a new key object's
 * a() result and the Class of the requested type, and passes null as d's second argument. Every
 * scope call uses a different key class.
 */
package app.di

import app.driver2.DriverApi
import app.payment3.IsNeedRequestAdditionalPaymentInfoUseCase
import app.payment3.PashaPayAccountInfoLoader
import app.payment3.PaymentCardInfoLoader
import app.payment3.PayoneerAccountInfoLoader
import app.payment3.SeldeNixUseCase
import app.payment3.RefillPashaPayM10UseCase
import app.payment3.RefillPayoneerUseCase
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.usecase2.GetActiveOrdersUseCase
import app.usecase2.GetCurrencySymbolUseCase
import app.usecase2.GetWalletBalanceUseCase
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda
import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.SeldeNixPresenter

/**
 * Arity 1 matches invoke's single parameter. Each call builds a new SeldeNixPresenter, and
 * nothing is cached here.
 */
class SeldeNixFactoryTwo : Lambda<Any>(1), Function1<j, Any> {
    /**
     * Kotlin evaluates the arguments left to right, so both dispatchers are fetched before
     * BooleanSupplier, and ProfileApi is fetched last; an exception from any call stops
     * construction there. Because the arguments are positional, adding or reordering a constructor
     * parameter means moving the matching call here. In each call, the type named in d, in d_2 and
     * in ::class.java must stay the same.
     */
    override operator fun invoke(scope: j): Any = SeldeNixPresenter(AppModule.getMainDispatcher(scope), AppModule.getIoDispatcher(scope),
        scope.c().d<BooleanSupplier>(d_2<BooleanSupplier>(r_2.d(BooleanSupplierTypeKey().a()), BooleanSupplier::class.java), null),
        scope.c().d<SeldeNixUseCase>(d_2<SeldeNixUseCase>(r_2.d(SeldeNixUseCaseTypeKey().a()), SeldeNixUseCase::class.java), null),
        scope.c().d<PaymentCardInfoLoader>(d_2<PaymentCardInfoLoader>(r_2.d(PaymentCardInfoLoaderTypeKey().a()), PaymentCardInfoLoader::class.java), null),
        scope.c().d<GetWalletBalanceUseCase>(d_2<GetWalletBalanceUseCase>(r_2.d(GetWalletBalanceTypeKey().a()), GetWalletBalanceUseCase::class.java), null),
        scope.c().d<GetCurrencySymbolUseCase>(d_2<GetCurrencySymbolUseCase>(r_2.d(GetCurrencySymbolTypeKey().a()), GetCurrencySymbolUseCase::class.java), null),
        scope.c().d<TrackingService>(d_2<TrackingService>(r_2.d(TrackingServiceTypeKeyFour().a()), TrackingService::class.java), null),
        scope.c().d<PashaPayAccountInfoLoader>(d_2<PashaPayAccountInfoLoader>(r_2.d(PashaPayAccountInfoLoaderTypeKey().a()), PashaPayAccountInfoLoader::class.java), null),
        scope.c().d<PayoneerAccountInfoLoader>(d_2<PayoneerAccountInfoLoader>(r_2.d(PayoneerAccountInfoLoaderTypeKey().a()), PayoneerAccountInfoLoader::class.java), null),
        scope.c().d<RefillPashaPayM10UseCase>(d_2<RefillPashaPayM10UseCase>(r_2.d(RefillPashaPayM10UseCaseToken().a()), RefillPashaPayM10UseCase::class.java), null),
        scope.c().d<RefillPayoneerUseCase>(d_2<RefillPayoneerUseCase>(r_2.d(RefillPayoneerTypeKey().a()), RefillPayoneerUseCase::class.java), null),
        scope.c().d<GetActiveOrdersUseCase>(d_2<GetActiveOrdersUseCase>(r_2.d(GetActiveOrdersTypeKey().a()), GetActiveOrdersUseCase::class.java), null),
        scope.c().d<IsNeedRequestAdditionalPaymentInfoUseCase>(d_2<IsNeedRequestAdditionalPaymentInfoUseCase>(r_2.d(IsNeedRequestTypeKey().a()), IsNeedRequestAdditionalPaymentInfoUseCase::class.java), null),
        scope.c().d<DriverApi.ProfileApi>(d_2<DriverApi.ProfileApi>(r_2.d(ProfileApiTypeKey().a()), DriverApi.ProfileApi::class.java), null))
}
