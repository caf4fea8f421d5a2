/*
 * Factory that builds a GetKnowledgeBaseUrlsUseCase, resolving its contacts section from the
 * ProviderScope under the ContactResourcesApi qualifier.
 */
package app.di

import app.driver2.DriverApi
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

class ProviderOe : Lambda<GetKnowledgeBaseUrlsUseCase>(1), Function1<ProviderScope, GetKnowledgeBaseUrlsUseCase> {
    override fun invoke(provider: ProviderScope): GetKnowledgeBaseUrlsUseCase {
        // Shares its qualifier with ProviderO10's contacts lookup; every call constructs a new use
        // case, and a failed lookup propagates.
        return GetKnowledgeBaseUrlsUseCase(
            contactsSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(ContactResourcesToken2().type()),
                    qualifier = DriverApi.ContactResourcesApi::class.java
                ),
                null
            )
        )
    }
}
