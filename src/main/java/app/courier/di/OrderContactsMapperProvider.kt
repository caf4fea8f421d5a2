/*
 * Returns a new OrderContactsMapper on every invoke without resolving anything from the scope.
 */
package app.courier.di

import app.order.contacts.OrderContactsMapper
import binding.BindingProviderScope

internal object OrderContactsMapperProvider : Function1<BindingProviderScope, OrderContactsMapper> {

    override fun invoke(bindProvider: BindingProviderScope): OrderContactsMapper {
        // The mapper has no constructor dependencies, so bindProvider goes unused.
        return OrderContactsMapper()
    }
}
