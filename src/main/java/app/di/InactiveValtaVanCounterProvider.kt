/*
 * A one-argument function from ProviderScope to the counter, whose wiring is a single keyed
 * container lookup done inside invoke.
 */
package app.di

import app.driver2.DriverApi
import app.usecase.commissionprograms.InactiveValtaVanCounter
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

/**
 * Creates InactiveValtaVanCounter. Its only dependency is the TransactionsApi nested in
 * DriverApi.
 */
class InactiveValtaVanCounterProvider : Lambda<InactiveValtaVanCounter>(1), Function1<ProviderScope, InactiveValtaVanCounter> {
	override fun invoke(provider: ProviderScope): InactiveValtaVanCounter {
		// The key couples the reflected type of an anonymous TypeReference with TransactionsApi's
		// Class, and the lookup's second argument is left null.
		return InactiveValtaVanCounter(
			provider.container.get<DriverApi.TransactionsApi>(TypeKey(TypeReferences.typeKey(object : TypeReference<DriverApi.TransactionsApi>() {}.type), DriverApi.TransactionsApi::class.java), null)
		)
	}
}
