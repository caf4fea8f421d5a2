/*
 * Builds a DeferredOrderConfirmationViewModel by taking the IO dispatcher from a j provider. Seven
 * further dependencies are each fetched through provider.c().d with a d_2 and null. The d_2 pairs
 * a gh.r_2.d key, made from a fresh key-holder's a(), with the expected Class. The last lookup
 * uses CurrencyType, whose o_2 type argument is GetDriverConfigurationUseCase2, the same class
 * requested beside it. Keeping each key's type argument equal to its paired Class is the pattern a
 * maintainer should follow when adding lookups.
 */
package app.di

import eh.j
import gh.d_2
import ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation.DeferredOrderConfirmationViewModel

/**
 * Stateless function object from j to the ViewModel, usable as a factory value.
 */
object DeferredOrderConfirmationFactory : (j) -> DeferredOrderConfirmationViewModel {
    /**
     * Order of arguments must match the ViewModel constructor. Every call builds a new instance.
     */
    override fun invoke(provider: j) = DeferredOrderConfirmationViewModel(
        provider.getIoDispatcher(),
        provider.c().d(
            d_2(
                gh.r_2.d(DeferredOrderCurrencyNameType().a()),
                app.usecase2.GetCurrencyNameUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(DeferredOrderSettingsStoreType().a()),
                app.settings.SettingsStore::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(DeferredOrderConfirmationInfoType().a()),
                app.order.usecase.GetDeferredOrderConfirmationInfoUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(WalletType().a()),
                app.order.usecase.UpdateOrderLocationUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(PaymentPolicyType().a()),
                app.order.usecase.DeferredOrderRefuser::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(PaymentMethodFiveType().a()),
                app.platform.TrackingService::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(CurrencyType().a()),
                app.usecase2.GetDriverConfigurationUseCase2::class.java,
            ),
            null,
        ),
    )
}
