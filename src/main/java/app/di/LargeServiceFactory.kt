/*
 * Constructs a new LoginUseCase2 on every invocation, filling all twenty constructor arguments
 * from lookups made through the j it is given. Every lookup has one shape: a freshly constructed
 * token's a() is passed to r_2.d, paired with the expected Class in a d_2, and handed with null to
 * providerScope.c().d. The factory has no fields, so one instance can serve any number of scopes.
 * Callers receive the result typed only as Any?.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetActiveOrdersUseCase
import app.usecase2.GetAppVersionUseCase
import app.usecase2.GetSectorsUseCase
import app.usecase2.UpdateTcpConfigurationUseCase
import app.usecase.contacts.GetContactsUseCase
import app.usecase.UpdateDriverConfigurationUseCase
import app.session2.LogoutCoordinator
import app.platform.TrackingService
import app.util.DevicePlatform
import usecases.LoginUseCase2
import usecases.SubscribePushNotificationUseCase
import app.driver2.NotificationsView
import app.driver2.ScreenView
import eh.j
import gh.d_2
import gh.r_2
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing Function1 lets this class be passed wherever a (j) -> Any? is expected.
 */
public class LargeServiceFactory : Function1<j, Any?> {
  /**
   * Eighteen keys come from Login-prefixed tokens; TypeToken44 and BindingToken222 supply the keys
   * for CountryCitiesApi2 and GetAppVersionUseCase. The CoroutineScope is looked up like the rest,
   * so no scope is created here, and GetActiveOrdersUseCase is the type PairServiceFactory
   * constructs. All twenty Class arguments are distinct, and providerScope.c() is called anew for
   * each one rather than once into a local.
   */
  override fun invoke(providerScope: j): Any? {
    // Arguments are positional, so the lookup order must match LoginUseCase2's constructor
    // parameters, and each key's class must match its parameter's type. Kotlin evaluates arguments
    // left to right, so a failed lookup or cast stops construction before later lookups run. A
    // cast to a non-null type also throws if a lookup yields null.
    return LoginUseCase2(providerScope.c().d(d_2(r_2.d(LoginCoroutineScopeToken().a()),
        CoroutineScope::class.java), null), providerScope.c().d(d_2(r_2.d(LoginActiveOrdersToken().a()),
        GetActiveOrdersUseCase::class.java), null), providerScope.c().d(d_2(r_2.d(LoginDriverConfigurationToken().a()),
        UpdateDriverConfigurationUseCase::class.java), null), providerScope.c().d(d_2(r_2.d(LoginTcpConfigurationToken().a()),
        UpdateTcpConfigurationUseCase::class.java), null), providerScope.c().d(d_2(r_2.d(LoginSectorsToken().a()),
        GetSectorsUseCase::class.java), null), providerScope.c().d(d_2(r_2.d(LoginPushSubscriptionToken().a()),
        SubscribePushNotificationUseCase::class.java), null), providerScope.c().d(d_2(r_2.d(LoginNotificationsViewToken().a()),
        NotificationsView::class.java), null), providerScope.c().d(d_2(r_2.d(LoginProfileApiToken().a()),
        DriverApi.ProfileApi::class.java), null), providerScope.c().d(d_2(r_2.d(LoginScreenViewToken().a()),
        ScreenView::class.java), null), providerScope.c().d(d_2(r_2.d(LoginOrderFiltersApiToken().a()),
        DriverApi.OrderFiltersApi::class.java), null), providerScope.c().d(d_2(r_2.d(TypeToken44().a()),
        DriverApi.CountryCitiesApi2::class.java), null), providerScope.c().d(d_2(r_2.d(LoginContactsToken().a()),
        GetContactsUseCase::class.java), null), providerScope.c().d(d_2(r_2.d(BindingToken222().a()),
        GetAppVersionUseCase::class.java), null), providerScope.c().d(d_2(r_2.d(LoginLogoutCoordinatorToken().a()),
        LogoutCoordinator::class.java), null), providerScope.c().d(d_2(r_2.d(LoginVehicleApiToken().a()),
        DriverApi.VehicleApi2::class.java), null), providerScope.c().d(d_2(r_2.d(LoginDevicePlatformToken().a()),
        DevicePlatform::class.java), null), providerScope.c().d(d_2(r_2.d(LoginPasskeyAuthApiToken().a()),
        DriverApi.PasskeyAuthApi::class.java), null), providerScope.c().d(d_2(r_2.d(LoginCarrierTypeApiToken().a()),
        DriverApi.CarrierTypeApi::class.java), null), providerScope.c().d(d_2(r_2.d(LoginOnboardingApiToken().a()),
        DriverApi.OnboardingApi2::class.java), null), providerScope.c().d(d_2(r_2.d(LoginTrackingServiceToken().a()),
        TrackingService::class.java), null))
  }
}
