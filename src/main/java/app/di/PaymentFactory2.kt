/*
 * Builds a RefillWithInternalPaymentSystemPresenter for a provider, resolving its twelve
 * dependencies into locals before calling the constructor. Two come from the dispatcher getters
 * and ten come from typed lookups. Only one value is passed out of resolution order, so the
 * constructor call, not the order of the locals, fixes the argument layout.
 */
package app.di

import app.driver2.DriverApi
import app.payment3.CompletePayment3dsCheckUseCase
import app.payment3.CalneVoInitialStepUseCase
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.usecase2.GetDriverPhoneUseCase
import app.usecase2.GetWalletBalanceUseCase
import app.usecase2.PaymentDataUseCase
import cardvalidation.CardValidator
import eh.j
import firebase.FirebaseCase
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda
import payment.RefillWithInternalPaymentSystemPresenter

internal class PaymentFactory2 : Lambda<Any>(1), Function1<j, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(provider: j): Any {
        // Dependencies are resolved in this order, which differs from the constructor's parameter order
        val mainDispatcher = provider.getMainDispatcher()
        val ioDispatcher = provider.getIoDispatcher()
        val booleanSupplier = provider.c().d(d_2(r_2.d(TypeTokenDf().a()), BooleanSupplier::class.java), null)
        // This value is resolved ahead of calneVoInitialStepUseCase but passed after it. calneVo
        // is the eighth value resolved and the fourth constructor argument.
        val completePayment3dsCheckUseCase = provider.c().d(d_2(r_2.d(TypeTokenEf().a()), CompletePayment3dsCheckUseCase::class.java), null)
        val sessionApi = provider.c().d(d_2(r_2.d(TypeTokenFf().a()), DriverApi.DriverEventListener::class.java), null)
        val trackingService = provider.c().d(d_2(r_2.d(TypeTokenGf().a()), TrackingService::class.java), null)
        val cardValidator = provider.c().d(d_2(r_2.d(TypeTokenHf().a()), CardValidator::class.java), null)
        val calneVoInitialStepUseCase = provider.c().d(d_2(r_2.d(TypeTokenIf().a()), CalneVoInitialStepUseCase::class.java), null)
        // TypeTokenJf is declared over GetWalletBalanceUseCase, matching the class literal.
        // TypeTokenKf and TypeTokenLf likewise match the next two lookups.
        val getWalletBalanceUseCase = provider.c().d(d_2(r_2.d(TypeTokenJf().a()), GetWalletBalanceUseCase::class.java), null)
        val firebaseCase = provider.c().d(d_2(r_2.d(TypeTokenKf().a()), FirebaseCase::class.java), null)
        val paymentDataUseCase = provider.c().d(d_2(r_2.d(TypeTokenLf().a()), PaymentDataUseCase::class.java), null)
        // TypeTokenCf is used last although its letter comes before Df, so token names give no
        // hint of resolution order.
        val getDriverPhoneUseCase = provider.c().d(d_2(r_2.d(TypeTokenCf().a()), GetDriverPhoneUseCase::class.java), null)
        return RefillWithInternalPaymentSystemPresenter(
            mainDispatcher,
            ioDispatcher,
            booleanSupplier,
            calneVoInitialStepUseCase,
            completePayment3dsCheckUseCase,
            sessionApi,
            trackingService,
            cardValidator,
            getWalletBalanceUseCase,
            firebaseCase,
            paymentDataUseCase,
            getDriverPhoneUseCase,
        )
    }
}
