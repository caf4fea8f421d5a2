/*
 * Builds a CourierPendingReplenishmentViewModel from the IO dispatcher, a wallet update use case,
 * GetMiriDorInfoUseCase and a currency name use case. Each dependency is looked up through a
 * TypeKey built from a PendingReplenishmentsToken's type() and the class that token fixes.
 */
package app.courier.di

import app.courier.contacts.GetMiriDorInfoUseCase
import app.usecase2.GetCurrencyNameUseCase
import app.usecase2.UpdateWalletUseCase
import bh.BindingProviderScope
import gh.TypeKey
import gh.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.pendingreplenishments.CourierPendingReplenishmentViewModel

object PendingReplenishmentsProvider : Function1<BindingProviderScope, CourierPendingReplenishmentViewModel> {
    override fun invoke(scope: BindingProviderScope): CourierPendingReplenishmentViewModel {
        // The positional arguments follow tokens A, B and C in order; GetMiriDorInfoUseCase is
        // keyed here by PendingReplenishmentsTokenB, while AboutProvider reaches the same type
        // through AboutTokenA.
        return CourierPendingReplenishmentViewModel(
            getIoDispatcher(scope),
            scope.container().get(
                TypeKey(
                    TypeReferences.typeToken(PendingReplenishmentsTokenA().type()),
                    UpdateWalletUseCase::class.java
                ),
                null
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.typeToken(PendingReplenishmentsTokenB().type()),
                    GetMiriDorInfoUseCase::class.java
                ),
                null
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.typeToken(PendingReplenishmentsTokenC().type()),
                    GetCurrencyNameUseCase::class.java
                ),
                null
            )
        )
    }
}
