package app.di

import app.payment3.DeletePaymentCardUseCase
import app.payment3.PayoneerPayeeDeleter
import app.platform.TrackingService
import app.usecase2.GetWithdrawPaymentMethodsUseCase
import eh.j
import gh.d_2
import gh.r_2
import ua.com.evrivel.uklondriver.features.profile.transfer.renreza.RenreZaViewModel

/**
 * Creates a new RenreZaViewModel per call. The argument order follows its constructor:
 * dispatcher, withdraw methods, tracking, card deletion, then Payoneer payee deletion.
 */
internal class RenreZaFactory : (j) -> RenreZaViewModel {
    override fun invoke(provider: j): RenreZaViewModel
        = RenreZaViewModel(
            AppModule.getIoDispatcher(provider),
            provider.c().d(d_2(r_2.d(RefillWithdrawMethodsTypeToken().a()), GetWithdrawPaymentMethodsUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(RenreZaTrackingTypeToken().a()), TrackingService::class.java), null),
            provider.c().d(d_2(r_2.d(RefillDeletePaymentCardTypeToken().a()), DeletePaymentCardUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(PayoneerPayeeDeleterTypeToken().a()), PayoneerPayeeDeleter::class.java), null),
        )
}
