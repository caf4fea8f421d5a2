/*
 * Assembles a FastLoginPresenter from twenty-seven constructor arguments: the main and IO
 * dispatchers from AppModule, and twenty-five instances fetched through
 * providerScope.scope().getInstance. Each fetch uses a TypeKey. Its first part is the
 * canonicalized type of a token object created on the spot, and its second part is the class the
 * presenter expects in that slot. The IO dispatcher sits between the notification-permission
 * lookup and the tracking service, not next to the main dispatcher. Nothing is kept between calls,
 * so every invoke resolves everything again and constructs a new presenter.
 */
package app.di

import push.UnsubscribePushUseCase
import notifications.CheckNotificationPermissionUseCase
import app.driver2.BrarotroProvider
import overlay.DrawOverlaysPermissionsUseCase
import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import app.clear.ClearData
import app.courier.usecase.ProfileInfoMapper
import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import permissions.PermissionChecker
import app.driver2.DriverApi
import phone2.PhoneNumberFormatter
import app.platform.BooleanSupplier
import app.settings.SettingsStore
import app.sound.SoundStopper
import app.usecase2.GetProfileStatusUseCase
import app.usecase2.RetrieveProfileInfoUseCase
import courier.login.CourierLoginUseCase
import eh.ProviderScope
import fastlogin.FastLoginPresenter
import gh.TypeKey
import gh.TypeReferences
import app.platform.TrackingService
import usecases.CheckPhoneUseCase
import usecases.LoginFailureAnalytics
import usecases.LoginUseCase2
import usecases.WhoMeUseCase

/**
 * Holds no state, so one instance can serve any number of invoke calls. As a Function1 from
 * ProviderScope to Any, it hands back the presenter typed only as Any.
 */
public class FastLoginPresenterFactory : Function1<ProviderScope, Any> {
    /**
     * Kotlin evaluates all arguments in written order before calling the constructor. If any
     * getInstance call throws, the presenter is never created and later lookups do not run.
     */
    override fun invoke(providerScope: ProviderScope): Any {
        // Arguments are positional: if two lines whose parameters share a type were swapped, the
        // code would still compile but each dependency would reach the wrong slot. The DEBUG_MODE
        // entry is the only lookup in this file with a non-null second argument. It keys on
        // Boolean::class.javaObjectType, which is the boxed java.lang.Boolean class, not the
        // primitive boolean class that Boolean::class.java yields.
        return FastLoginPresenter(
            AppModule.getMainDispatcher(providerScope),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(FastLoginBooleanSupplierToken().getType()), BooleanSupplier::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(FastLoginSoundStopperToken().getType()), SoundStopper::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(FastLoginDeviceTokenApiToken().getType()), DriverApi.DeviceTokenApi::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(RouteBindingKeyOne().getType()), PermissionChecker::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(TariffBindingKeyOne().getType()), DrawOverlaysPermissionsUseCase::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(VehicleBindingKeyThree().getType()), SettingsStore::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(ScreenViewToken().getType()), BrarotroProvider::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(PhoneNumberFormatterToken().getType()), PhoneNumberFormatter::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(WhoMeToken().getType()), WhoMeUseCase::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(RetrieveProfileInfoToken().getType()), RetrieveProfileInfoUseCase::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(RetrieveCourierProfileToken().getType()), RetrieveCourierProfileInfoUseCase::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(ProfileStatusToken().getType()), GetProfileStatusUseCase::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(ProfileInfoMapperToken().getType()), ProfileInfoMapper::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(LoginUseCase2Token().getType()), LoginUseCase2::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(CourierLoginToken().getType()), CourierLoginUseCase::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(CheckPhoneToken().getType()), CheckPhoneUseCase::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(CountryCodeResolverToken().getType()), CheckNotificationPermissionUseCase::class.java), null),
            AppModule.getIoDispatcher(providerScope),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(FastLoginTrackingServiceToken().getType()), TrackingService::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(ProfileApiToken().getType()), DriverApi.ProfileApi::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(PasskeyAuthToken().getType()), DriverApi.PasskeyAuthApi::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(ClearDataToken().getType()), ClearData::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(AddressTypeToken().getType()), UnsubscribePushUseCase::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(DebugModeToken().getType()), Boolean::class.javaObjectType), "DEBUG_MODE"),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(GeoTypeToken().getType()), LoginFailureAnalytics::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(ConnectivityTypeToken().getType()), ShouldShowCreatePasskeyScreenUseCase::class.java), null)
        )
    }
}
