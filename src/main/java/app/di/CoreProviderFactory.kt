/*
 * Assembles the 28 constructor arguments of a PasswordPresenter. Two are CoroutineDispatchers
 * taken from AppModule. The other 26 are read from the j argument, each by passing a token's a()
 * through r_2.d into d_2 together with the expected class. Every read runs before the constructor
 * call, so a read that throws ends invoke and no presenter is built.
 */
package app.di

import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import app.courier.usecase.ProfileInfoMapper
import app.driver2.DriverApi
import analytics.BrarotroProvider
import app.password.ResetPasswordRecaptchaUseCase
import app.usecase2.GetProfileStatusUseCase
import app.usecase2.RetrieveProfileInfoUseCase
import app.clear.ClearData
import app.settings.SettingsStore
import app.contract.PasswordPresenter
import ua.com.evrivel.uklondriver.utils.RecaptchaWrapper
import app.sound.SoundStopper
import phone2.PhoneNumberFormatter
import usecases.CheckPhoneUseCase
import usecases.LoginFailureAnalytics
import usecases.LoginUseCase
import usecases.LoginUseCase2
import usecases.PhoneLoginUseCase
import usecases.WhoMeUseCase
import courier.login.CourierLoginUseCase
import eh.j
import gh.d_2
import gh.r_2
import overlay.DrawOverlaysPermissionsUseCase
import permissions.PermissionChecker
import notifications.CheckNotificationPermissionUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Builds a PasswordPresenter from scope. Every invoke call constructs a new instance, returned as Any
 * to fit Function1<j, Any>.
 */
class CoreProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        val mainDispatcher: CoroutineDispatcher = AppModule.getMainDispatcher(scope)
        // securityManager is the BooleanSupplier that is passed as isNetworkAvailable.
        val securityManager: BooleanSupplier = scope.c().d(d_2(r_2.d(BooleanSupplierToken().a()), BooleanSupplier::class.java), null)
        // photoRepository holds the SoundStopper that becomes stopSoundsUseCase, and it is keyed
        // by SoundStopperKey; SoundStopperToken, also o_2<SoundStopper>, is a separate class.
        val photoRepository: SoundStopper = scope.c().d(d_2(r_2.d(SoundStopperKey().a()), SoundStopper::class.java), null)
        // phoneValidator is the PermissionChecker passed as notificationPermissionsUseCase. On the
        // next line, pushNotificationRegistrar is the DrawOverlaysPermissionsUseCase even though
        // its key is PushRegistrarToken.
        val phoneValidator: PermissionChecker = scope.c().d(d_2(r_2.d(PermissionCheckerToken().a()), PermissionChecker::class.java), null)
        val pushNotificationRegistrar: DrawOverlaysPermissionsUseCase = scope.c().d(d_2(r_2.d(PushRegistrarToken().a()), DrawOverlaysPermissionsUseCase::class.java), null)
        // localRepository is keyed by SettingsStoreTypeKey and is the SettingsStore given as
        // localDataProvider.
        val localRepository: SettingsStore = scope.c().d(d_2(r_2.d(SettingsStoreTypeKey().a()), SettingsStore::class.java), null)
        // BrarotroProvider is read with PreferencesTokenType, which is declared in this package.
        val storageProvider: BrarotroProvider = scope.c().d(d_2(r_2.d(PreferencesTokenType().a()), BrarotroProvider::class.java), null)
        // This read is keyed by WhoMeUseCaseToken, which is declared in this package as
        // o_2<WhoMeUseCase>; logoutUseCase feeds whoMeUseCase.
        val logoutUseCase: WhoMeUseCase = scope.c().d(d_2(r_2.d(WhoMeUseCaseToken().a()), WhoMeUseCase::class.java), null)
        val archiveUseCase: RetrieveProfileInfoUseCase = scope.c().d(d_2(r_2.d(RetrieveProfileInfoToken().a()), RetrieveProfileInfoUseCase::class.java), null)
        // The RetrieveCourierProfileInfoUseCase is keyed by AuthTypeToken. The ProfileInfoMapper
        // two lines down feeds getCourierProfileStatusUseCase.
        val loadProfileUseCase: RetrieveCourierProfileInfoUseCase = scope.c().d(d_2(r_2.d(AuthTypeToken().a()), RetrieveCourierProfileInfoUseCase::class.java), null)
        val phoneCheckApi: GetProfileStatusUseCase = scope.c().d(d_2(r_2.d(ProfileStatusToken().a()), GetProfileStatusUseCase::class.java), null)
        val profileForm: ProfileInfoMapper = scope.c().d(d_2(r_2.d(ProfileInfoMapperToken().a()), ProfileInfoMapper::class.java), null)
        // storageService is the LoginUseCase2 passed as loginUseCase, while LoginUseCase itself
        // (authService2) becomes authUseCase; keep the two apart when editing either one.
        val storageService: LoginUseCase2 = scope.c().d(d_2(r_2.d(LoginUseCase2Token().a()), LoginUseCase2::class.java), null)
        val storageManager: CourierLoginUseCase = scope.c().d(d_2(r_2.d(CourierLoginToken().a()), CourierLoginUseCase::class.java), null)
        // phoneValidationApi is the CheckPhoneUseCase passed as saveLoginPhoneNumberUseCase.
        val phoneValidationApi: CheckPhoneUseCase = scope.c().d(d_2(r_2.d(CheckPhoneUseCaseToken().a()), CheckPhoneUseCase::class.java), null)
        // The CheckNotificationPermissionUseCase is keyed by BalanceBindingKeyOne, and
        // requestPermissionCore carries it to checkNotificationPermissionUseCase.
        val requestPermissionCore: CheckNotificationPermissionUseCase = scope.c().d(d_2(r_2.d(BalanceBindingKeyOne().a()), CheckNotificationPermissionUseCase::class.java), null)
        // It has the same type, CoroutineDispatcher, as mainDispatcher, so swapping the two still compiles. Keep
        // getIoDispatcher on securityHandler.
        val securityHandler: CoroutineDispatcher = AppModule.getIoDispatcher(scope)
        // errorReporter, the TrackingService, goes to evrivelAnalyticsSection. apiService, the
        // DriverApi.DeviceTokenApi, goes to firebaseAnalyticsSection.
        val errorReporter: TrackingService = scope.c().d(d_2(r_2.d(PasswordTrackingServiceToken().a()), TrackingService::class.java), null)
        val apiService: DriverApi.DeviceTokenApi = scope.c().d(d_2(r_2.d(DeviceTokenApiToken().a()), DriverApi.DeviceTokenApi::class.java), null)
        // signInApi is the PhoneNumberFormatter passed as countryCodeLoader.
        val signInApi: PhoneNumberFormatter = scope.c().d(d_2(r_2.d(PasswordPhoneFormatterToken().a()), PhoneNumberFormatter::class.java), null)
        val authService2: LoginUseCase = scope.c().d(d_2(r_2.d(LoginUseCaseToken().a()), LoginUseCase::class.java), null)
        // changePasswordUtil is the ClearData for clearDataUseCase. changePasswordManager is the
        // PhoneLoginUseCase given as getRegistrationTicketUrlUseCase.
        val changePasswordUtil: ClearData = scope.c().d(d_2(r_2.d(ClearDataToken().a()), ClearData::class.java), null)
        val changePasswordManager: PhoneLoginUseCase = scope.c().d(d_2(r_2.d(PhoneLoginUseCaseToken().a()), PhoneLoginUseCase::class.java), null)
        // passwordChangeHandler is the ResetPasswordRecaptchaUseCase for resetPasswordUseCase.
        // supportInfoProvider is the RecaptchaWrapper keyed by SupportTypeToken.
        val passwordChangeHandler: ResetPasswordRecaptchaUseCase = scope.c().d(d_2(r_2.d(ResetPasswordRecaptchaToken().a()), ResetPasswordRecaptchaUseCase::class.java), null)
        val supportInfoProvider: RecaptchaWrapper = scope.c().d(d_2(r_2.d(SupportTypeToken().a()), RecaptchaWrapper::class.java), null)
        val loginAnalytics: LoginFailureAnalytics = scope.c().d(d_2(r_2.d(LoginFailureAnalyticsToken().a()), LoginFailureAnalytics::class.java), null)
        // Boolean::class.javaObjectType is the boxed java.lang.Boolean class, not the primitive
        // boolean class that Boolean::class.java gives. This is the only read whose second
        // argument is the "DEBUG_MODE" string rather than null.
        val authService: Boolean = scope.c().d(d_2(r_2.d(BooleanTypeToken().a()), Boolean::class.javaObjectType), "DEBUG_MODE")
        val createPasskeyUseCase: ShouldShowCreatePasskeyScreenUseCase = scope.c().d(d_2(r_2.d(ShouldShowCreatePasskeyToken().a()), ShouldShowCreatePasskeyScreenUseCase::class.java), null)

        // Named arguments make the order free, but local names differ from parameter names.
        // authService feeds isInDebugMode, and securityHandler carries the IO dispatcher.
        return PasswordPresenter(
            mainDispatcher = mainDispatcher,
            isNetworkAvailable = securityManager,
            stopSoundsUseCase = photoRepository,
            notificationPermissionsUseCase = phoneValidator,
            drawOverlaysPermissionsUseCase = pushNotificationRegistrar,
            localDataProvider = localRepository,
            brarotroProvider = storageProvider,
            whoMeUseCase = logoutUseCase,
            retrieveProfileInfoUseCase = archiveUseCase,
            retrieveCourierProfileInfoUseCase = loadProfileUseCase,
            getProfileStatusUseCase = phoneCheckApi,
            getCourierProfileStatusUseCase = profileForm,
            loginUseCase = storageService,
            courierLoginUseCase = storageManager,
            saveLoginPhoneNumberUseCase = phoneValidationApi,
            checkNotificationPermissionUseCase = requestPermissionCore,
            ioDispatcher = securityHandler,
            evrivelAnalyticsSection = errorReporter,
            firebaseAnalyticsSection = apiService,
            countryCodeLoader = signInApi,
            authUseCase = authService2,
            clearDataUseCase = changePasswordUtil,
            getRegistrationTicketUrlUseCase = changePasswordManager,
            resetPasswordUseCase = passwordChangeHandler,
            recaptchaWrapper = supportInfoProvider,
            trackLoginErrorUseCase = loginAnalytics,
            isInDebugMode = authService,
            shouldShowCreatePasskeyScreenUseCase = createPasskeyUseCase
        )
    }
}
