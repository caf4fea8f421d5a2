/*
 * Creates an OfferOrdersProvider on each invoke with one DriverApi.OfferOrderApi, resolved through
 * a key built from OfferOrdersProviderOfferOrderApiRef's super type and the raw class.
 */
package app.courier.di

import app.courier.order.OfferOrdersProvider
import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReferences
import app.driver2.DriverApi

internal object OfferOrdersProviderBinding : Function1<BindingProviderScope, OfferOrdersProvider> {
    override fun invoke(scope: BindingProviderScope): OfferOrdersProvider = OfferOrdersProvider(scope.directDI().instance(TypeKey(TypeReferences.typeToken(OfferOrdersProviderOfferOrderApiRef().superType()), DriverApi.OfferOrderApi::class.java), null))
}
