/*
 * Builds a RegisterPreOrderNotificationsUseCase from a NotificationsView and a
 * GetActiveOrdersUseCase. Both are resolved from the ProviderScope by keys made of a token's
 * generic type and its raw class.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.order.preorder.RegisterPreOrderNotificationsUseCase
import app.driver2.NotificationsView
import app.usecase2.GetActiveOrdersUseCase

class RegisterPreOrderNotificationsUseCaseFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        val view = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(RegisterPreOrderNotificationsViewToken().superType()), NotificationsView::class.java),
            null,
        )
        val getActiveOrdersUseCase = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(RegisterPreOrderActiveOrdersToken().superType()), GetActiveOrdersUseCase::class.java),
            null,
        )
        // The NotificationsView is passed as preOrderProvider; the named arguments, not the order
        // of the lookups, decide each slot.
        return RegisterPreOrderNotificationsUseCase(
            preOrderProvider = view,
            getActiveOrdersUseCase = getActiveOrdersUseCase,
        )
    }
}
