/*
 * Builds a OneTimeCodeViewModel. The first argument is the provider's IO dispatcher, followed by
 * eighteen dependencies fetched one by one through provider.c().d. Each lookup hands over a d_2
 * and null; the d_2 pairs a gh.r_2.d key, made from a fresh key-holder instance's a(), with the
 * Class expected at that position. The requested classes span several concerns: passkey and
 * device-token APIs, who-am-I and phone-check use cases, a reCAPTCHA wrapper, profile info and
 * status, phone formatting, and two login use cases plus courier login. They also include data
 * clearing, courier profile retrieval and mapping, phone login, tracking, a time provider,
 * login-failure analytics and the passkey-screen decision. RecaptchaWrapper is imported only so
 * its Class can be named.
 */
package app.di

import ua.com.evrivel.uklondriver.utils.RecaptchaWrapper
import eh.j
import gh.d_2
import ua.com.evrivel.uklondriver.features.login.otc.OneTimeCodeViewModel

/**
 * Stateless object typed as a function from j to OneTimeCodeViewModel, so callers can store and
 * invoke it as a factory without holding any state of their own.
 */
object OtcLoginFactory : (j) -> OneTimeCodeViewModel {
    /**
     * The argument list is positional, so its order must match the OneTimeCodeViewModel
     * constructor exactly. A reordered or missing lookup shifts every later dependency. Three keys
     * are defined in this package with type arguments equal to the classes they are paired with:
     * ClearDataType with ClearData, LocationType with RetrieveCourierProfileInfoUseCase, and the
     * internal LoginTokenType with ProfileInfoMapper. Each invocation creates new key-holder
     * objects and a new ViewModel.
     */
    override fun invoke(provider: j) = OneTimeCodeViewModel(
        provider.getIoDispatcher(),
        provider.c().d(
            d_2(
                gh.r_2.d(PasskeyAuthType().a()),
                app.driver2.DriverApi.PasskeyAuthApi::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(WhoMeType().a()),
                usecases.WhoMeUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(SupportUseCaseType().a()),
                RecaptchaWrapper::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(CheckPhoneType().a()),
                usecases.CheckPhoneUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(RetrieveProfileInfoType().a()),
                app.usecase2.RetrieveProfileInfoUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(GetProfileStatusType().a()),
                app.usecase2.GetProfileStatusUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(PhoneNumberFormatterType().a()),
                phone2.PhoneNumberFormatter::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(LoginUseCase2Type().a()),
                usecases.LoginUseCase2::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(SettlementTypeKey().a()),
                courier.login.CourierLoginUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(ClearDataType().a()),
                app.clear.ClearData::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(LocationType().a()),
                app.courier.usecase.RetrieveCourierProfileInfoUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(LoginTokenType().a()),
                app.courier.usecase.ProfileInfoMapper::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(ReportTypeToken().a()),
                usecases.PhoneLoginUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(PaymentTypeKey().a()),
                app.platform.TrackingService::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(ProfileInfoTypeToken().a()),
                app.driver2.DriverApi.DeviceTokenApi::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(OrderHistoryTypeToken().a()),
                app.platform.TimeProvider::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(OtcLoginFailureAnalyticsType().a()),
                usecases.LoginFailureAnalytics::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(WalletTypeToken2().a()),
                app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase::class.java,
            ),
            null,
        ),
    )
}
