package app.di

import app.platform.TrackingService
import app.usecase2.PaymentDataUseCase
import bindings.ProviderScope
import types.ServiceKey
import types.capture
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.systemchoose.CalneVoSystemsViewModel

/**
 * Creates a new CalneVoSystemsViewModel per call from two container lookups.
 */
class CalneVoSystemChooseFactory : Function1<ProviderScope, CalneVoSystemsViewModel> {

    override fun invoke(scope: ProviderScope): CalneVoSystemsViewModel {
        // The payment data use case is looked up before the tracking service, which is resolved
        // while the arguments are built.
        val p0: PaymentDataUseCase = scope.container.resolve(ServiceKey(capture(PaymentDataUseCaseTypeToken().type), PaymentDataUseCase::class.java), variantName = null)
        // p1 is the scope itself under another name.
        val p1: ProviderScope = scope
        return CalneVoSystemsViewModel(
            getReplenishmentPaymentMethodsCacheUseCase = p0,
            evrivelAnalyticsSection = p1.container.resolve(ServiceKey(capture(TrackingServiceTypeToken().type), TrackingService::class.java), variantName = null),
        )
    }
}
