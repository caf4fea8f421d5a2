/*
 * Builds a SessionCheck over the DriverTypeApi resolved from the ProviderScope.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.auth.passkey.SessionCheck
import app.driver2.DriverApi

class SessionCheckFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        // Keyed by SessionCheckDriverTypeApiToken's generic type; the result becomes
        // sessionSection.
        val driverTypeApi = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(SessionCheckDriverTypeApiToken().superType()), DriverApi.DriverTypeApi::class.java),
            null,
        )
        return SessionCheck(
            sessionSection = driverTypeApi,
        )
    }
}
