/*
 * Constructs MessagesClearer with DriverApi.NotificationsApi taken from the provider scope's
 * container.
 */
package app.di

import app.driver2.DriverApi
import app.sections.MessagesClearer
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

class MessagesClearerProvider : Lambda<MessagesClearer>(1), Function1<ProviderScope, MessagesClearer> {
	override fun invoke(provider: ProviderScope): MessagesClearer {
		// The lookup key pairs the generic type captured by an anonymous TypeReference with
		// NotificationsApi's Class.
		return MessagesClearer(
			provider.container.get<DriverApi.NotificationsApi>(TypeKey(TypeReferences.typeKey(object : TypeReference<DriverApi.NotificationsApi>() {}.type), DriverApi.NotificationsApi::class.java), null)
		)
	}
}
