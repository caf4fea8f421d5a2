/*
 * Produces GetAboutServiceVisibleUseCase from three contact use cases resolved from the container:
 * knowledge-base URLs, legal info and social networks. Each key pairs the captured generic type
 * with its Class object.
 */
package app.di

import app.usecase.contacts.GetAboutServiceVisibleUseCase
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import app.usecase.contacts.GetLegalInfoUseCase
import app.usecase.contacts.GetSocialNetworksUseCase
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

class GetAboutServiceVisibleProvider : Lambda<GetAboutServiceVisibleUseCase>(1), Function1<ProviderScope, GetAboutServiceVisibleUseCase> {
	override fun invoke(provider: ProviderScope): GetAboutServiceVisibleUseCase {
		// The lookups run left to right before the constructor call. Their order must match the
		// constructor's parameters, with knowledge-base URLs first and social networks last.
		return GetAboutServiceVisibleUseCase(
			provider.container.get<GetKnowledgeBaseUrlsUseCase>(TypeKey(TypeReferences.typeKey(object : TypeReference<GetKnowledgeBaseUrlsUseCase>() {}.type), GetKnowledgeBaseUrlsUseCase::class.java), null),
			provider.container.get<GetLegalInfoUseCase>(TypeKey(TypeReferences.typeKey(object : TypeReference<GetLegalInfoUseCase>() {}.type), GetLegalInfoUseCase::class.java), null),
			provider.container.get<GetSocialNetworksUseCase>(TypeKey(TypeReferences.typeKey(object : TypeReference<GetSocialNetworksUseCase>() {}.type), GetSocialNetworksUseCase::class.java), null)
		)
	}
}
