/*
 * Builds a ConfirmCodePresenter on each invoke. Two dispatchers come from AppModule, and the other
 * sixteen arguments come from scope.c().d. Each of those calls gets null and a d_2 that pairs
 * r_2.d of a newly constructed key object's a() result with the Class of the requested type. No
 * key class is used twice among the sixteen calls. If any call throws, construction stops there
 * and no presenter is returned. PhoneChangeBindingKey and PhoneChangeBindingKeyTwo both name
 * ConfirmCodePresenter as their type argument.
 */
package app.di

import app.driver2.DriverApi
import app.platform.TrackingService
import app.payment3.ExecutePaymentPaymeUseCase
import app.payment3.PaymentCardAnalytics
import app.payment3.PaymentFetcher
import app.payment3.PaymentVerifier
import app.payment3.UpdatePaymentCardUseCase
import app.password.ResetPasswordRecaptchaUseCase
import app.password.ResetPasswordVerifyUseCase
import app.upload.UploadTask
import app.usecase2.UpdateDriverPhoneUseCase
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda
import phone.PhoneChangeService
import phone2.PhoneNumberFormatter
import ua.com.evrivel.uklondriver.utils.RecaptchaWrapper
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodePresenter
import usecases.CheckPhoneUseCase

/**
 * Arity 1 matches invoke's single parameter. Each call constructs a new ConfirmCodePresenter from
 * eighteen arguments, and nothing is cached at this level.
 */
class PhoneChangeFactory : Lambda<Any>(1), Function1<j, Any> {
    /**
     * Named arguments may appear in any order, but Kotlin still evaluates them top to bottom as
     * written, so both dispatchers are fetched before any scope call. Several parameter names
     * differ from the type they receive; for example, timerUseCase takes an UploadTask and
     * countryCodeLoader takes a PhoneNumberFormatter. The bound type is therefore the one in d's
     * type argument and in ::class.java, not the name. Changing a dependency means editing d's
     * type argument, d_2's type argument and the Class together.
     */
    override operator fun invoke(scope: j): Any = ConfirmCodePresenter(
        mainDispatcher = AppModule.getMainDispatcher(scope),
        ioDispatcher = AppModule.getIoDispatcher(scope),
        confirmCodeUseCase = scope.c().d<PhoneChangeService>(
            d_2<PhoneChangeService>(r_2.d(PhoneChangeServiceTypeKey().a()), PhoneChangeService::class.java), null),
        updatePaymentCardUseCase = scope.c().d<UpdatePaymentCardUseCase>(
            d_2<UpdatePaymentCardUseCase>(r_2.d(UpdatePaymentCardTypeKey().a()), UpdatePaymentCardUseCase::class.java), null),
        timerUseCase = scope.c().d<UploadTask>(
            d_2<UploadTask>(r_2.d(UploadTaskTypeKey().a()), UploadTask::class.java), null),
        confirmPhoneSection = scope.c().d<DriverApi.PhoneVerificationApi>(
            d_2<DriverApi.PhoneVerificationApi>(r_2.d(PhoneVerificationApiTypeKey().a()), DriverApi.PhoneVerificationApi::class.java), null),
        updateDriverPhoneUseCase = scope.c().d<UpdateDriverPhoneUseCase>(
            d_2<UpdateDriverPhoneUseCase>(r_2.d(UpdateDriverPhoneTypeKey().a()), UpdateDriverPhoneUseCase::class.java), null),
        appsFlyerAnalyticsSection = scope.c().d<DriverApi.DriverEventListener>(
            d_2<DriverApi.DriverEventListener>(r_2.d(DriverEventListenerTypeKey().a()), DriverApi.DriverEventListener::class.java), null),
        evrivelAnalyticsSection = scope.c().d<TrackingService>(
            d_2<TrackingService>(r_2.d(LoggerTokenType().a()), TrackingService::class.java), null),
        countryCodeLoader = scope.c().d<PhoneNumberFormatter>(
            d_2<PhoneNumberFormatter>(r_2.d(PhoneNumberFormatterTypeKey().a()), PhoneNumberFormatter::class.java), null),
        passwordVerificationUseCase = scope.c().d<ResetPasswordVerifyUseCase>(
            d_2<ResetPasswordVerifyUseCase>(r_2.d(ResetPasswordVerifyTypeKey().a()), ResetPasswordVerifyUseCase::class.java), null),
        resetPasswordUseCase = scope.c().d<ResetPasswordRecaptchaUseCase>(
            d_2<ResetPasswordRecaptchaUseCase>(r_2.d(ResetPasswordRecaptchaTypeKey().a()), ResetPasswordRecaptchaUseCase::class.java), null),
        recaptchaWrapper = scope.c().d<RecaptchaWrapper>(
            d_2<RecaptchaWrapper>(r_2.d(DeliveryOrderTypeKey().a()), RecaptchaWrapper::class.java), null),
        saveLoginPhoneNumberUseCase = scope.c().d<CheckPhoneUseCase>(
            d_2<CheckPhoneUseCase>(r_2.d(CheckPhoneTypeKey().a()), CheckPhoneUseCase::class.java), null),
        bindCardVerifyPaymeUseCase = scope.c().d<PaymentVerifier>(
            d_2<PaymentVerifier>(r_2.d(PaymentVerifierTypeKey().a()), PaymentVerifier::class.java), null),
        bindCardRequestVerificationCodePaymeUseCase = scope.c().d<PaymentFetcher>(
            d_2<PaymentFetcher>(r_2.d(PaymentFetcherTypeKey().a()), PaymentFetcher::class.java), null),
        executePaymentPaymeUseCase = scope.c().d<ExecutePaymentPaymeUseCase>(
            d_2<ExecutePaymentPaymeUseCase>(r_2.d(ExecutePaymentPaymeTypeKey().a()), ExecutePaymentPaymeUseCase::class.java), null),
        trackAddPaymentCardSuccessUseCase = scope.c().d<PaymentCardAnalytics>(
            d_2<PaymentCardAnalytics>(r_2.d(PaymentCardAnalyticsTypeKey().a()), PaymentCardAnalytics::class.java), null))
}
