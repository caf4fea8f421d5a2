/*
 * Builds a CourierRestrictionsViewModel from the IO dispatcher and a CourierRestrictionsProvider,
 * resolved through a TypeKey of ProfileDetailsTokenA's type and that class; each call yields a new
 * view model.
 */
package app.courier.di

import app.courier.restrictions.CourierRestrictionsViewModel
import bh.BindingProviderScope
import gh.TypeKey
import gh.TypeReferences
import courier.restrictions.CourierRestrictionsProvider

object ProfileDetailsProvider : Function1<BindingProviderScope, CourierRestrictionsViewModel> {
    override fun invoke(scope: BindingProviderScope): CourierRestrictionsViewModel {
        return CourierRestrictionsViewModel(
            getIoDispatcher(scope),
            scope.container().get(
                TypeKey(
                    TypeReferences.typeToken(ProfileDetailsTokenA().type()),
                    CourierRestrictionsProvider::class.java
                ),
                null
            )
        )
    }
}
