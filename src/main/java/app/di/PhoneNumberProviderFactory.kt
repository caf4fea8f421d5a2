/*
 * Builds a new PhoneNumberViewModel on every invocation, taking one j and returning the view model
 * typed as Any. The IO dispatcher is read directly with provider.getIoDispatcher(). Each of the
 * other 28 constructor arguments is the result of provider.c().d. Each call is passed a d_2 made
 * from r_2.d over a freshly created key's a(), together with the Class of the expected type.
 * Twenty-seven calls pass null as the second argument, while the isInDebugMode call passes
 * "DEBUG_MODE". The factory has no fields, so keys and view models are created anew on each call.
 */
package app.di

import login.LoginUseCase
import app.auth.passkey.PasskeyAuthUseCase
import app.settings.PermissionStatusProvider
import overlay.DrawOverlaysPermissionsUseCase
import notifications.CheckNotificationPermissionUseCase
import ua.com.evrivel.uklondriver.utils.RecaptchaWrapper
import sections.AppSections
import app.courier.usecase.ProfileInfoMapper
import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import app.driver2.DriverApi
import app.driver2.ScreenView
import app.usecase.country.GetPhoneCountryByDeviceDataOrDefaultUseCase
import app.platform.TrackingService
import app.usecase2.RetrieveProfileInfoUseCase
import app.usecase2.GetProfileStatusUseCase
import app.settings.SettingsStore
import app.auth.passkey.GetPasskeyAssertionOptionsUseCase
import app.auth.passkey.SetPasskeyScreenSkippedUseCase
import app.auth.passkey.SetSessionFlagUseCase
import courier.login.CourierLoginUseCase
import eh.j
import gh.d_2
import gh.r_2
import passkey.PasskeyAvailability
import phone2.PhoneNumberFormatter
import ua.com.evrivel.uklondriver.features.login.phonenumber.PhoneNumberViewModel
import usecases.CheckPhoneUseCase
import usecases.LoginFailureAnalytics
import usecases.PhoneLoginUseCase
import usecases.WhoMeUseCase

/**
 * Implements the Kotlin function type (j) -> Any, so an instance is called as factory(provider),
 * and callers must cast the result to PhoneNumberViewModel. Six of the keys it uses are declared
 * in this package: BooleanTypeKey, DriverStatusTypeKey, NotificationTypeKey, OrderStateTypeKey,
 * NotificationTwoTypeKey and NotificationThreeTypeKey. For each of these, the key's o_2 type
 * argument names the same type as the Class passed beside it.
 */
internal class PhoneNumberProviderFactory : (j) -> Any {
    /**
     * Kotlin evaluates named arguments in the order they are written, so the d calls run from
     * isInDebugMode down to getRegistrationTicketUrlUseCase. An exception in any one of them stops
     * the remaining calls and the constructor. isInDebugMode passes Boolean::class.javaObjectType,
     * the boxed java.lang.Boolean class, where Boolean::class.java would give the primitive
     * boolean class. isPasskeysEnabledUseCase is the only call with an explicit type argument,
     * d<PasskeyAvailability>; the others rely on inference from the parameter type. Several names
     * differ from the supplied types: brarotroProvider receives a ScreenView, and
     * saveLoginPhoneNumberUseCase receives a CheckPhoneUseCase.
     */
    override fun invoke(provider: j): Any = PhoneNumberViewModel(
        ioDispatcher = provider.getIoDispatcher(),
        isInDebugMode = provider.c().d(d_2(r_2.d(BooleanTypeKey().a()), Boolean::class.javaObjectType), "DEBUG_MODE"),
        countryCodeLoader = provider.c().d(d_2(r_2.d(PhoneNumberFormatterTypeKey().a()), PhoneNumberFormatter::class.java), null),
        getPhoneCountryByDeviceDataOrDefaultUseCase = provider.c().d(d_2(r_2.d(PhoneCountryTypeKey().a()), GetPhoneCountryByDeviceDataOrDefaultUseCase::class.java), null),
        evrivelAnalyticsSection = provider.c().d(d_2(r_2.d(PhoneNumberTrackingServiceTypeKey().a()), TrackingService::class.java), null),
        authSection = provider.c().d(d_2(r_2.d(PasskeyAuthApiTypeKey().a()), DriverApi.PasskeyAuthApi::class.java), null),
        ticketsSection = provider.c().d(d_2(r_2.d(SupportContactsProviderTypeKey().a()), AppSections.AccountDeletionApi::class.java), null),
        recaptchaWrapper = provider.c().d(d_2(r_2.d(AccountApiTypeKey().a()), RecaptchaWrapper::class.java), null),
        brarotroProvider = provider.c().d(d_2(r_2.d(DriverStatusTypeKey().a()), ScreenView::class.java), null),
        checkNotificationPermissionUseCase = provider.c().d(d_2(r_2.d(NotificationTypeKey().a()), CheckNotificationPermissionUseCase::class.java), null),
        drawOverlaysPermissionsUseCase = provider.c().d(d_2(r_2.d(OrderStateTypeKey().a()), DrawOverlaysPermissionsUseCase::class.java), null),
        notificationPermissionsUseCase = provider.c().d(d_2(r_2.d(NotificationTwoTypeKey().a()), PermissionStatusProvider::class.java), null),
        localDataProvider = provider.c().d(d_2(r_2.d(NotificationThreeTypeKey().a()), SettingsStore::class.java), null),
        trackLoginErrorUseCase = provider.c().d(d_2(r_2.d(LoginFailureAnalyticsTypeKey().a()), LoginFailureAnalytics::class.java), null),
        getPasskeyAssertionOptionsUseCase = provider.c().d(d_2(r_2.d(PasskeyAssertionOptionsTypeKey().a()), GetPasskeyAssertionOptionsUseCase::class.java), null),
        isPasskeysEnabledUseCase = provider.c().d<PasskeyAvailability>(d_2(r_2.d(PasskeyAvailabilityTypeKey().a()), PasskeyAvailability::class.java), null),
        setShowCreatePasskeyScreenAfterLoginUseCase = provider.c().d(d_2(r_2.d(PhoneNumberSessionFlagTypeKey().a()), SetSessionFlagUseCase::class.java), null),
        setSkipSavePasskeyUseCase = provider.c().d(d_2(r_2.d(PasskeyScreenSkippedTypeKey().a()), SetPasskeyScreenSkippedUseCase::class.java), null),
        retrieveProfileInfoUseCase = provider.c().d(d_2(r_2.d(RetrieveProfileInfoTypeKey().a()), RetrieveProfileInfoUseCase::class.java), null),
        passkeyAuthUseCase = provider.c().d(d_2(r_2.d(BaseGeoRepositoryTypeKey().a()), PasskeyAuthUseCase::class.java), null),
        whoMeUseCase = provider.c().d(d_2(r_2.d(WhoMeTypeKey().a()), WhoMeUseCase::class.java), null),
        getProfileStatusUseCase = provider.c().d(d_2(r_2.d(ProfileStatusTypeKey().a()), GetProfileStatusUseCase::class.java), null),
        courierLoginUseCase = provider.c().d(d_2(r_2.d(CourierLoginTypeKey().a()), CourierLoginUseCase::class.java), null),
        loginUseCase = provider.c().d(d_2(r_2.d(LoginUseCaseTypeKey().a()), LoginUseCase::class.java), null),
        firebaseAnalyticsSection = provider.c().d(d_2(r_2.d(AppDeviceTokenRepositoryTypeKey().a()), AppSections.DeviceTokenApi::class.java), null),
        saveLoginPhoneNumberUseCase = provider.c().d(d_2(r_2.d(CheckPhoneTypeKey().a()), CheckPhoneUseCase::class.java), null),
        getCourierProfileStatusUseCase = provider.c().d(d_2(r_2.d(ProfileInfoMapperTypeKey().a()), ProfileInfoMapper::class.java), null),
        retrieveCourierProfileInfoUseCase = provider.c().d(d_2(r_2.d(CourierProfileInfoTypeKey().a()), RetrieveCourierProfileInfoUseCase::class.java), null),
        getRegistrationTicketUrlUseCase = provider.c().d(d_2(r_2.d(PhoneLoginTypeKey().a()), PhoneLoginUseCase::class.java), null),
    )
}
