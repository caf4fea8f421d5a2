/*
 * Builds a GetProfileStatusUseCase from an unaccepted-agreement check and an active-orders use
 * case, both resolved from the ProviderScope. The lookups run in order, agreement first, and the
 * new object is returned as Any.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.agreement4.DriverHasUnacceptedAgreementUseCase
import app.usecase2.GetActiveOrdersUseCase
import app.usecase2.GetProfileStatusUseCase

class GetProfileStatusUseCaseFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        // Keyed by GetProfileStatusAgreementToken's generic type together with
        // DriverHasUnacceptedAgreementUseCase's raw class.
        val hasUnacceptedAgreementUseCase = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(GetProfileStatusAgreementToken().superType()), DriverHasUnacceptedAgreementUseCase::class.java),
            null,
        )
        val getActiveOrdersUseCase = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(GetProfileStatusActiveOrdersToken().superType()), GetActiveOrdersUseCase::class.java),
            null,
        )
        // Named arguments bind each resolved use case to its own parameter.
        return GetProfileStatusUseCase(
            driverHasUnacceptedAgreementUseCase = hasUnacceptedAgreementUseCase,
            getActiveOrdersUseCase = getActiveOrdersUseCase,
        )
    }
}
