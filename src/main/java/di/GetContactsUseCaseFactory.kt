/*
 * Builds a GetContactsUseCase over a ContactResourcesApi resolved from the ProviderScope.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.usecase.contacts.GetContactsUseCase
import app.driver2.DriverApi

class GetContactsUseCaseFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        // Held as experimentsApi but keyed to DriverApi.ContactResourcesApi, and passed on as
        // contactsSection.
        val experimentsApi = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(GetContactsResourcesApiToken().superType()), DriverApi.ContactResourcesApi::class.java),
            null,
        )
        return GetContactsUseCase(
            contactsSection = experimentsApi,
        )
    }
}
