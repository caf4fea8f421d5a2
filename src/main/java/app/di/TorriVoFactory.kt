/*
 * Wires TorriVoViewModel with GetUsabillaCustomProperties, TrackingService and
 * GetWalletBalanceUseCase, each fetched through a ServiceKey built from a token's type plus the
 * class.
 */
package app.di

import app.platform.TrackingService
import app.usecase2.GetUsabillaCustomProperties
import app.usecase2.GetWalletBalanceUseCase
import bindings.ProviderScope
import types.ServiceKey
import types.capture
import ua.com.evrivel.uklondriver.features.profile.transfer.torrivo.TorriVoViewModel

/**
 * Creates a new TorriVoViewModel per call. All three of its dependencies come from the
 * scope's container with no named variant.
 */
class TorriVoFactory : Function1<ProviderScope, TorriVoViewModel> {

    override fun invoke(scope: ProviderScope): TorriVoViewModel {
        // Tokens and classes pair up as ParcelTypeKey with GetUsabillaCustomProperties,
        // PaymentMethodTypeKey with TrackingService, and ExternalPaymentTypeKey with
        // GetWalletBalanceUseCase. The lookups run in that written order.
        return TorriVoViewModel(
            getUsabillaCustomProperties = scope.container.resolve(ServiceKey(capture(ParcelTypeKey().type), GetUsabillaCustomProperties::class.java), variantName = null),
            evrivelAnalyticsSection = scope.container.resolve(ServiceKey(capture(PaymentMethodTypeKey().type), TrackingService::class.java), variantName = null),
            getWalletBalanceUseCase = scope.container.resolve(ServiceKey(capture(ExternalPaymentTypeKey().type), GetWalletBalanceUseCase::class.java), variantName = null),
        )
    }
}
