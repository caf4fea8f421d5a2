/*
 * Assembles a CourierWalletDetailsViewModel from the IO dispatcher and ten container lookups.
 * These cover observing the wallet balance, balance history, replenishment payment methods,
 * payment data, the settings store, tracking, wallet updates, active restrictions, the courier
 * contact list and a payment system checker. Every lookup builds a TypeKey from a
 * WalletDetailsToken's type() and the expected class, with null as the second argument to get.
 * Arguments run left to right, so all lookups complete, or one throws, before construction.
 */
package app.courier.di

import app.courier.contacts.GetCourierContactListUseCase
import app.courier.usecase.GetCourierBalanceHistoryUseCase
import app.courier.usecase.GetCourierReplenishmentPaymentMethodsUseCase
import app.courier.usecase.ObserveWalletBalanceUseCase
import app.payment3.PaymentSystemChecker
import app.platform.TrackingService
import app.settings.SettingsStore
import app.usecase2.ObserveActiveRestrictionsUseCase
import app.usecase2.PaymentDataUseCase
import app.usecase2.UpdateWalletUseCase
import bh.BindingProviderScope
import gh.TypeKey
import gh.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails.CourierWalletDetailsViewModel

object WalletDetailsProvider : Function1<BindingProviderScope, CourierWalletDetailsViewModel> {
    /**
     * Each call creates new token instances and a new view model; this provider keeps no state
     * between calls.
     */
    override fun invoke(scope: BindingProviderScope): CourierWalletDetailsViewModel {
        // Tokens B to J fill the second to tenth parameters in letter order, and
        // WalletDetailsTokenA, for PaymentSystemChecker, fills the eleventh and last, the same
        // layout SettingsProvider uses. Parameters are positional, so place a new lookup at its
        // constructor position, not by token letter.
        return CourierWalletDetailsViewModel(
            getIoDispatcher(scope),
            scope.container().get(
                TypeKey(
                    TypeReferences.typeToken(WalletDetailsTokenB().type()),
                    ObserveWalletBalanceUseCase::class.java
                ),
                null
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.typeToken(WalletDetailsTokenC().type()),
                    GetCourierBalanceHistoryUseCase::class.java
                ),
                null
            ),
            scope.container()
                .get(
                    TypeKey(
                        TypeReferences.typeToken(WalletDetailsTokenD().type()),
                        GetCourierReplenishmentPaymentMethodsUseCase::class.java
                    ),
                    null
                ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(WalletDetailsTokenE().type()), PaymentDataUseCase::class.java),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(WalletDetailsTokenF().type()), SettingsStore::class.java),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(WalletDetailsTokenG().type()), TrackingService::class.java),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(WalletDetailsTokenH().type()), UpdateWalletUseCase::class.java),
                null
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.typeToken(WalletDetailsTokenI().type()),
                    ObserveActiveRestrictionsUseCase::class.java
                ),
                null
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.typeToken(WalletDetailsTokenJ().type()),
                    GetCourierContactListUseCase::class.java
                ),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(WalletDetailsTokenA().type()), PaymentSystemChecker::class.java),
                null
            )
        )
    }
}
