/*
 * Builds a CourierMessagesViewModel from the IO dispatcher and a DriverApi.MessagesApi, resolved
 * by pairing BalanceInfoTokenA's type with MessagesApi's class in a TypeKey.
 */
package app.courier.di

import app.driver2.DriverApi
import bh.BindingProviderScope
import gh.TypeKey
import gh.TypeReferences
import app.courier.messages.CourierMessagesViewModel

object BalanceInfoProvider : Function1<BindingProviderScope, CourierMessagesViewModel> {
    override fun invoke(scope: BindingProviderScope): CourierMessagesViewModel {
        return CourierMessagesViewModel(
            getIoDispatcher(scope),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(BalanceInfoTokenA().type()), DriverApi.MessagesApi::class.java),
                null
            )
        )
    }
}
