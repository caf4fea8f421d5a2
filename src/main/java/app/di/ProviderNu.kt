/*
 * Factory that builds a GetDriverAgreementUseCase, resolving its agreements section from the
 * ProviderScope under the AgreementApi2 qualifier.
 */
package app.di

import app.driver2.DriverApi
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.agreement4.GetDriverAgreementUseCase

class ProviderNu : Lambda<GetDriverAgreementUseCase>(1), Function1<ProviderScope, GetDriverAgreementUseCase> {
    override fun invoke(provider: ProviderScope): GetDriverAgreementUseCase {
        // Every call constructs a new use case; the single lookup must succeed, or its exception
        // leaves invoke before construction.
        return GetDriverAgreementUseCase(
            agreementsSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(TypeTokenHh0().type()),
                    qualifier = DriverApi.AgreementApi2::class.java
                ),
                null
            )
        )
    }
}
