/*
 * Creates a SectorsListProvider from the DriverApi.SectorsApi2 that the scope's container returns
 * for SectorsApiTypeToken's type and the SectorsApi2 class.
 */
package app.di

import app.driver2.DriverApi
import app.sectors.SectorsListProvider
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

/**
 * Every invoke builds and returns a new SectorsListProvider instance.
 */
class ServiceProvider17 : Lambda<SectorsListProvider>(1), Function1<ProviderScope, SectorsListProvider> {
    override fun invoke(scope: ProviderScope): SectorsListProvider {
        return SectorsListProvider(
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        SectorsApiTypeToken().type()
                    ),
                    DriverApi.SectorsApi2::class.java,
                ), null,
            )
        )
    }
}
