/*
 * Builds an OrdersPresenter from the main and IO dispatchers supplied by AppModule and seven reads
 * from the j argument. Each read passes a token's a() through r_2.d and pairs it with the expected
 * class. All reads run before the constructor call, so if one throws no presenter is built. Each
 * invoke returns a new instance as Any.
 */
package app.di

import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.route.OrdersPresenter
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.GetActiveOrdersUseCase
import app.usecase2.GetUsabillaCustomProperties
import app.usecase2.ObserveActiveOrdersUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2
import kotlinx.coroutines.CoroutineDispatcher

class NavigationProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        val eventProcessor: CoroutineDispatcher = AppModule.getMainDispatcher(scope)
        // Both dispatchers are CoroutineDispatcher, so swapping eventProcessor (the main one) and
        // securityHandler (the IO one) at the constructor would still compile.
        val securityHandler: CoroutineDispatcher = AppModule.getIoDispatcher(scope)
        val apiServiceOne: DriverApi.OrderHistoryApi = scope.c().d(d_2(r_2.d(OrderHistoryApiToken().a()), DriverApi.OrderHistoryApi::class.java), null)
        val logoutUseCase: GetActiveOrdersUseCase = scope.c().d(d_2(r_2.d(GetActiveOrdersToken().a()), GetActiveOrdersUseCase::class.java), null)
        val useCaseBaseOne: ObserveActiveOrdersUseCase = scope.c().d(d_2(r_2.d(ObserveActiveOrdersToken().a()), ObserveActiveOrdersUseCase::class.java), null)
        val errorReporter: TrackingService = scope.c().d(d_2(r_2.d(OrdersTrackingServiceToken().a()), TrackingService::class.java), null)
        // Despite their local names, this BooleanSupplier goes to isNetworkAvailable, and the
        // FirebaseFeatureChecker below goes to shouldRestrictScreenCaptureUseCase.
        val backgroundTaskScheduler: BooleanSupplier = scope.c().d(d_2(r_2.d(BooleanSupplierKey().a()), BooleanSupplier::class.java), null)
        val analytics: FirebaseFeatureChecker = scope.c().d(d_2(r_2.d(FirebaseFeatureCheckerToken().a()), FirebaseFeatureChecker::class.java), null)
        val propertiesHandler: GetUsabillaCustomProperties = scope.c().d(d_2(r_2.d(GetUsabillaCustomPropertiesToken().a()), GetUsabillaCustomProperties::class.java), null)

        return OrdersPresenter(
            mainDispatcher = eventProcessor,
            ioDispatcher = securityHandler,
            isNetworkAvailable = backgroundTaskScheduler,
            archiveOrderSection = apiServiceOne,
            getActiveOrdersUseCase = logoutUseCase,
            observeActiveOrdersUseCase = useCaseBaseOne,
            evrivelAnalyticsSection = errorReporter,
            shouldRestrictScreenCaptureUseCase = analytics,
            getUsabillaCustomProperties = propertiesHandler
        )
    }
}
