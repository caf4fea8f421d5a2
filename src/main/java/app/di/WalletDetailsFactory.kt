/*
 * Builds a WalletDetailsViewModel from the provider's IO dispatcher followed by eighteen lookups.
 * Each lookup calls provider.c().d with null and a d_2 pairing a gh.r_2.d key, derived from a
 * fresh key-holder's a(), with the expected Class. The requested types cover balances (by wallet
 * id and overall), balance history, and replenishment and withdraw payment methods. They also
 * cover payment data, settings, tracking, order statistics, wallet status, active restrictions,
 * contact info, a payment-system checker, an order loader, a feature checker, custom feedback
 * properties, payment state and wallet removal. Three of the keys are defined in this package and
 * carry exactly the type they are paired with: PaymentAccountType, PaymentTypeDetail and
 * PaymentTypeToken.
 */
package app.di

import eh.j
import gh.d_2
import ua.com.evrivel.uklondriver.features.profile.balance.walletdetails.WalletDetailsViewModel

/**
 * Stateless object implementing the function type from j to WalletDetailsViewModel, so it can be
 * passed around and invoked as a factory.
 */
object WalletDetailsFactory : (j) -> WalletDetailsViewModel {
    /**
     * Arguments are positional and must line up with the WalletDetailsViewModel constructor, so
     * inserting or moving a lookup shifts every dependency after it. PaymentTypeToken and
     * PaymentTypeToken22 are different key classes paired with different Classes: the first with
     * WalletRemovalHandler, the second with GetWithdrawPaymentMethodsUseCase. Swapping them
     * changes which key accompanies each requested Class. Each invocation creates new key-holder
     * objects and a new ViewModel.
     */
    override fun invoke(provider: j) = WalletDetailsViewModel(
        provider.getIoDispatcher(),
        provider.c().d(
            d_2(
                gh.r_2.d(PaymentAccountType().a()),
                app.usecase2.GetBalanceByWalletIdUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(PaymentTypeDetail().a()),
                app.usecase2.GetBalanceUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(OrderTypeToken().a()),
                app.usecase2.BalanceHistoryUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(PaymentMethodTypeToken().a()),
                app.usecase2.GetReplenishmentPaymentMethodsUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(BonusTypeToken().a()),
                app.usecase2.PaymentDataUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(PaymentTypeToken22().a()),
                app.usecase2.GetWithdrawPaymentMethodsUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(DeliveryChangeTypeToken2().a()),
                app.settings.SettingsStore::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(WalletDetailsTrackingServiceType().a()),
                app.platform.TrackingService::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(SettingsTypeToken3().a()),
                app.usecase2.GetOrderStatisticsUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(GetWalletStatusType().a()),
                app.usecase2.GetWalletStatusUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(ObserveActiveRestrictionsType().a()),
                app.usecase2.ObserveActiveRestrictionsUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(GetContactInfoType().a()),
                app.usecase.contacts.GetContactInfoUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(PaymentSystemCheckerType().a()),
                app.payment3.PaymentSystemChecker::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(OrderNumberTypeKey().a()),
                app.order.usecase.OrderLoader::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(ExchangeTypeKey().a()),
                app.usecase2.FirebaseFeatureChecker::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(ParcelAltTypeKey().a()),
                app.usecase2.GetUsabillaCustomProperties::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(FeeTypeKey().a()),
                app.usecase2.ObservePaymentStateUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(PaymentTypeToken().a()),
                app.usecase2.WalletRemovalHandler::class.java,
            ),
            null,
        ),
    )
}
