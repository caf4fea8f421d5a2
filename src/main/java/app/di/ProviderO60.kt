package app.di

import app.driver2.DriverApi
import app.sections.SavedIdsSource
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

/**
 * Factory for SavedIdsSource. Arity 1 matches Function1's single ProviderScope parameter.
 */
class ProviderO60 : Lambda<SavedIdsSource>(1), Function1<ProviderScope, SavedIdsSource> {
    override fun invoke(provider: ProviderScope): SavedIdsSource {
        // Builds a new instance per call. The inbox section is resolved under the MessageInboxApi
        // qualifier.
        return SavedIdsSource(
            newsAndProposalsSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(TypeBinding40().type()),
                    qualifier = DriverApi.MessageInboxApi::class.java
                ),
                null
            )
        )
    }
}
