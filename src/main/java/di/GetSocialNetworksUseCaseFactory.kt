/*
 * Builds a GetSocialNetworksUseCase over a ContactResourcesApi resolved from the ProviderScope.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.usecase.contacts.GetSocialNetworksUseCase
import app.driver2.DriverApi

class GetSocialNetworksUseCaseFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        // The raw class is the same one the contacts factory uses, but the key comes from
        // GetSocialNetworksResourcesApiToken's type.
        val experimentsApi = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(GetSocialNetworksResourcesApiToken().superType()), DriverApi.ContactResourcesApi::class.java),
            null,
        )
        return GetSocialNetworksUseCase(
            contactsSection = experimentsApi,
        )
    }
}
