/*
 * Factory that builds an IsManualGeoActiveUseCase, resolving its manual geo section from the
 * ProviderScope under the LocationApi qualifier.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.IsManualGeoActiveUseCase
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

class ProviderNz : Lambda<IsManualGeoActiveUseCase>(1), Function1<ProviderScope, IsManualGeoActiveUseCase> {
    override fun invoke(provider: ProviderScope): IsManualGeoActiveUseCase {
        // There is one lookup per call, and each call builds a separate instance; a resolve
        // failure propagates out of invoke.
        return IsManualGeoActiveUseCase(
            manualGeoSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(SkTypeBinding32().type()),
                    qualifier = DriverApi.LocationApi::class.java
                ),
                null
            )
        )
    }
}
