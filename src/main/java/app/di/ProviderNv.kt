package app.di

import app.driver2.DriverApi
import app.usecase2.HasBlacklistedRestrictionUseCase
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

/**
 * Factory for HasBlacklistedRestrictionUseCase. Arity 1 matches Function1's single ProviderScope
 * parameter.
 */
class ProviderNv : Lambda<HasBlacklistedRestrictionUseCase>(1), Function1<ProviderScope, HasBlacklistedRestrictionUseCase> {
    override fun invoke(provider: ProviderScope): HasBlacklistedRestrictionUseCase {
        // Builds a new instance per call. The restrictions key pairs its canonical type with the
        // ReviewsApi qualifier.
        return HasBlacklistedRestrictionUseCase(
            driverRestrictionsSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(K0TypeToken3().type()),
                    qualifier = DriverApi.ReviewsApi::class.java
                ),
                null
            )
        )
    }
}
