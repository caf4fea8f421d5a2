/*
 * Builds a UserNotActiveTracker around the DriverListener resolved from the ProviderScope, keyed
 * by the token's generic supertype and the raw class.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.cache.usecase.UserNotActiveTracker
import app.driver.events.DriverListener

class UserNotActiveTrackerFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        val driverListener = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(UserNotActiveTrackerListenerToken().superType()), DriverListener::class.java),
            null,
        )
        // The DriverListener is passed under the evrivelAnalyticsTracker parameter name.
        return UserNotActiveTracker(
            evrivelAnalyticsTracker = driverListener,
        )
    }
}
