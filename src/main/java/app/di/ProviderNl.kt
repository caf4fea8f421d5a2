/*
 * Factory that builds a GetDeliveryContactVariantUseCase by resolving two dependencies from the
 * ProviderScope, each keyed by a canonical type plus a qualifier class.
 */
package app.di

import app.usecase2.DriverDisabilityTypeUseCase
import delivery.contacts.GetDeliveryContactVariantUseCase
import injection.ProviderScope
import firebase.FirebaseCase
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

class ProviderNl : Lambda<GetDeliveryContactVariantUseCase>(1), Function1<ProviderScope, GetDeliveryContactVariantUseCase> {
    override fun invoke(provider: ProviderScope): GetDeliveryContactVariantUseCase {
        // Arguments resolve in written order, the driver disability type use case first and the
        // firebase case second; every call yields a new instance and any resolve failure
        // propagates out.
        return GetDeliveryContactVariantUseCase(
            getDriverDisabilityTypeUseCase = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(BindingToken192().type()),
                    qualifier = DriverDisabilityTypeUseCase::class.java
                ),
                null
            ),
            firebaseCase = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(BindingTokenB0().type()),
                    qualifier = FirebaseCase::class.java
                ),
                null
            )
        )
    }
}
