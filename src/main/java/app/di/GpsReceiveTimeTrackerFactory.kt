/*
 * Creates a new GpsReceiveTimeTracker on each invoke from the scope's EventListener and
 * TimeProvider.
 */
package app.di

import app.analytics.GpsReceiveTimeTracker
import app.events2.EventListener
import app.platform.TimeProvider
import bindings.ProviderScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class GpsReceiveTimeTrackerFactory : Function1<ProviderScope, GpsReceiveTimeTracker> {
	override fun invoke(scope: ProviderScope): GpsReceiveTimeTracker {
		// EventListener is looked up first, then TimeProvider. Because the clock comes from the
		// scope, rebinding TimeProvider there changes the instance this tracker receives.
		return GpsReceiveTimeTracker(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<EventListener>() {
									}
						.type()), EventListener::class.java), null), scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<TimeProvider>() {
									}
						.type()), TimeProvider::class.java), null))
	}

}
