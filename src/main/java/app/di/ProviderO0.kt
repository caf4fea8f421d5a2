/*
 * Factory that builds a LoginFailureAnalytics from three dependencies resolved in the
 * ProviderScope, keyed by the DeviceTokenApi, BooleanSupplier and TrackingService qualifiers.
 */
package app.di

import app.driver2.DriverApi
import usecases.LoginFailureAnalytics
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.platform.BooleanSupplier
import app.platform.TrackingService

/**
 * The arity 1 passed to Lambda matches the single ProviderScope parameter of invoke.
 */
class ProviderO0 : Lambda<LoginFailureAnalytics>(1), Function1<ProviderScope, LoginFailureAnalytics> {
    override fun invoke(provider: ProviderScope): LoginFailureAnalytics {
        // Lookups run top to bottom, so a failure resolving isNetworkAvailable leaves the tracking
        // section unresolved and nothing is returned; otherwise every call builds a fresh
        // instance.
        return LoginFailureAnalytics(
            firebaseAnalyticsSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(RpTypeToken0().type()),
                    qualifier = DriverApi.DeviceTokenApi::class.java
                ),
                null
            ),
            isNetworkAvailable = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(SpTypeToken().type()),
                    qualifier = BooleanSupplier::class.java
                ),
                null
            ),
            evrivelAnalyticsSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(TpTypeToken0().type()),
                    qualifier = TrackingService::class.java
                ),
                null
            )
        )
    }
}
