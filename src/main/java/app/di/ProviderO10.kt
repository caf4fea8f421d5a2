/*
 * Factory that builds a FetchContactResourcesUseCase, resolving its contacts section from the
 * ProviderScope under the ContactResourcesApi qualifier.
 */
package app.di

import app.driver2.DriverApi
import app.usecase.contacts.FetchContactResourcesUseCase
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

class ProviderO10 : Lambda<FetchContactResourcesUseCase>(1), Function1<ProviderScope, FetchContactResourcesUseCase> {
    override fun invoke(provider: ProviderScope): FetchContactResourcesUseCase {
        // ProviderOe resolves its contacts section with the same ContactResourcesApi qualifier but
        // another token class; here each call constructs a new instance.
        return FetchContactResourcesUseCase(
            contactsSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(ContactResourcesToken().type()),
                    qualifier = DriverApi.ContactResourcesApi::class.java
                ),
                null
            )
        )
    }
}
