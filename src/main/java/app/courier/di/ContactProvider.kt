/*
 * Builds a ContactScreen from the IO dispatcher plus four container lookups: the courier orders
 * API, an OrderContactsMapper and two use cases that observe order state and order changes. Every
 * lookup builds a TypeKey from a ContactToken's type() and the expected class, passing null as the
 * second argument to get.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierOrderChangeUseCase
import app.courier.usecase.ObserveCourierOrderStateUseCase
import app.driver2.DriverApi
import app.order.contacts.OrderContactsMapper
import bh.BindingProviderScope
import gh.TypeKey
import gh.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.contact.ContactScreen

object ContactProvider : Function1<BindingProviderScope, ContactScreen> {
    override fun invoke(scope: BindingProviderScope): ContactScreen {
        // Lookups run left to right as arguments, so if one throws the screen is never
        // constructed; the order A to D must match ContactScreen's parameters.
        return ContactScreen(
            getIoDispatcher(scope),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(ContactTokenA().type()), DriverApi.CourierOrdersApi::class.java),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(ContactTokenB().type()), OrderContactsMapper::class.java),
                null
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.typeToken(ContactTokenC().type()),
                    ObserveCourierOrderStateUseCase::class.java
                ),
                null
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.typeToken(ContactTokenD().type()),
                    ObserveCourierOrderChangeUseCase::class.java
                ),
                null
            )
        )
    }
}
