/*
 * Builds CalneVoSystemsViewModel from a ProviderScope, resolving its PaymentDataUseCase and
 * TrackingService through scope.container.
 */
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
        // The key pairs the type read from a PaymentDataUseCaseTypeToken instance with the
        // PaymentDataUseCase class, and variantName is null.
        val paymentDataUseCase: PaymentDataUseCase = scope.container.resolve(ServiceKey(capture(PaymentDataUseCaseTypeToken().type), PaymentDataUseCase::class.java), variantName = null)
        // The payment use case fills getReplenishmentPaymentMethodsCacheUseCase, and the tracker's
        // key uses TrackingServiceTypeToken's type.
        return CalneVoSystemsViewModel(
            getReplenishmentPaymentMethodsCacheUseCase = paymentDataUseCase,
            evrivelAnalyticsSection = scope.container.resolve(ServiceKey(capture(TrackingServiceTypeToken().type), TrackingService::class.java), variantName = null),
        )
    }
}
