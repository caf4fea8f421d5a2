/*
 * Assembles CourierLoginUseCase from sixteen dependencies taken out of the DI scope. invoke asks
 * scope.directDI() once per dependency. Each time it passes a TypeKey made from the super type of
 * one of the CourierLogin Ref classes and the matching raw class, so every dependency is looked up
 * through its own Ref class. The results are held in locals and handed to the constructor in one
 * positional call, which builds a new use case on every invoke.
 */
package app.courier.di

import app.usecase2.GetAppVersionUseCase
import kotlinx.coroutines.CoroutineScope
import app.courier.contacts.GetMiriDorInfoUseCase
import courier.login.CourierLoginUseCase
import app.courier.usecase.UpdateCourierTcpConfigurationUseCase
import app.courier2.UpdateCourierConfigurationUseCase
import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReferences
import app.driver2.DriverApi
import app.driver2.ScreenView
import app.platform.TrackingService
import app.startup.AppStartup
import app.util.DevicePlatform
import usecases.SubscribePushNotificationUseCase

internal object CourierLoginUseCaseBinding : Function1<BindingProviderScope, CourierLoginUseCase> {
    /**
     * The constructor call at the end, not the order of these lookups, decides which parameter
     * each value fills.
     */
    override fun invoke(scope: BindingProviderScope): CourierLoginUseCase {
        // Each lookup creates a fresh Ref instance only to read its super type. The raw class
        // beside it names the same type as that Ref's type argument, here CoroutineScope.
        val coroutineScope: CoroutineScope = scope.directDI().instance(TypeKey(TypeReferences.typeToken(CourierLoginCoroutineScopeRef().superType()), CoroutineScope::class.java), null)
        val tcpConfigurationUseCase: UpdateCourierTcpConfigurationUseCase = scope.directDI().instance(TypeKey(TypeReferences.typeToken(CourierLoginTcpConfigurationRef().superType()), UpdateCourierTcpConfigurationUseCase::class.java), null)
        // Resolved third but passed fourth, because the constructor expects profileInfoApi before
        // configurationUseCase.
        val configurationUseCase: UpdateCourierConfigurationUseCase = scope.directDI().instance(TypeKey(TypeReferences.typeToken(CourierLoginConfigurationRef().superType()), UpdateCourierConfigurationUseCase::class.java), null)
        val profileInfoApi: DriverApi.ProfileInfoApi2 = scope.directDI().instance(TypeKey(TypeReferences.typeToken(CourierLoginProfileInfoApiRef().superType()), DriverApi.ProfileInfoApi2::class.java), null)
        val ordersApi: DriverApi.CourierOrdersApi = scope.directDI().instance(TypeKey(TypeReferences.typeToken(CourierLoginOrdersApiRef().superType()), DriverApi.CourierOrdersApi::class.java), null)
        val screenView: ScreenView = scope.directDI().instance(TypeKey(TypeReferences.typeToken(CourierLoginScreenViewRef().superType()), ScreenView::class.java), null)
        val countryCitiesApi: DriverApi.CountryCitiesApi2 = scope.directDI().instance(TypeKey(TypeReferences.typeToken(CourierLoginCountryCitiesApiRef().superType()), DriverApi.CountryCitiesApi2::class.java), null)
        val dispatcherInfoUseCase: GetMiriDorInfoUseCase = scope.directDI().instance(TypeKey(TypeReferences.typeToken(CourierLoginDispatcherInfoRef().superType()), GetMiriDorInfoUseCase::class.java), null)
        val appVersionUseCase: GetAppVersionUseCase = scope.directDI().instance(TypeKey(TypeReferences.typeToken(CourierLoginAppVersionRef().superType()), GetAppVersionUseCase::class.java), null)
        val appStartup: AppStartup = scope.directDI().instance(TypeKey(TypeReferences.typeToken(CourierLoginAppStartupRef().superType()), AppStartup::class.java), null)
        val devicePlatform: DevicePlatform = scope.directDI().instance(TypeKey(TypeReferences.typeToken(CourierLoginDevicePlatformRef().superType()), DevicePlatform::class.java), null)
        val passkeyAuthApi: DriverApi.PasskeyAuthApi = scope.directDI().instance(TypeKey(TypeReferences.typeToken(CourierLoginPasskeyAuthApiRef().superType()), DriverApi.PasskeyAuthApi::class.java), null)
        val carrierTypeApi: DriverApi.CarrierTypeApi = scope.directDI().instance(TypeKey(TypeReferences.typeToken(CourierLoginCarrierTypeApiRef().superType()), DriverApi.CarrierTypeApi::class.java), null)
        val trackingService: TrackingService = scope.directDI().instance(TypeKey(TypeReferences.typeToken(CourierLoginTrackingServiceRef().superType()), TrackingService::class.java), null)
        val dispatcherStateApi: DriverApi.DispatcherStateApi = scope.directDI().instance(TypeKey(TypeReferences.typeToken(CourierLoginDispatcherStateApiRef().superType()), DriverApi.DispatcherStateApi::class.java), null)
        val subscribePushNotificationUseCase: SubscribePushNotificationUseCase = scope.directDI().instance(TypeKey(TypeReferences.typeToken(CourierLoginSubscribePushRef().superType()), SubscribePushNotificationUseCase::class.java), null)
        // The arguments follow the constructor's parameter order. It matches the lookup order
        // above except that profileInfoApi comes third and configurationUseCase fourth.
        return CourierLoginUseCase(coroutineScope, tcpConfigurationUseCase, profileInfoApi, configurationUseCase, ordersApi, screenView, countryCitiesApi, dispatcherInfoUseCase, appVersionUseCase, appStartup, devicePlatform, passkeyAuthApi, carrierTypeApi, trackingService, dispatcherStateApi, subscribePushNotificationUseCase)
    }
}
