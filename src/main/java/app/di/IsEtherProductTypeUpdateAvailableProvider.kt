/*
 * Builds IsEtherProductTypeUpdateAvailableUseCase from IsFirebaseEnabledUseCase and SettingsStore.
 * Each is resolved from the scope's container by a TypeKey made of its captured generic type plus
 * its class.
 */
package app.di

import app.settings.SettingsStore
import app.usecase2.IsEtherProductTypeUpdateAvailableUseCase
import app.usecase2.IsFirebaseEnabledUseCase
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

class IsEtherProductTypeUpdateAvailableProvider : Lambda<IsEtherProductTypeUpdateAvailableUseCase>(1), Function1<ProviderScope, IsEtherProductTypeUpdateAvailableUseCase> {
	override fun invoke(provider: ProviderScope): IsEtherProductTypeUpdateAvailableUseCase {
		// The Firebase check comes first and the settings store second, matching the constructor's
		// positional parameters. SettingsStore is also pulled by the passkey and load-wizard
		// providers.
		return IsEtherProductTypeUpdateAvailableUseCase(
			provider.container.get<IsFirebaseEnabledUseCase>(TypeKey(TypeReferences.typeKey(object : TypeReference<IsFirebaseEnabledUseCase>() {}.type), IsFirebaseEnabledUseCase::class.java), null),
			provider.container.get<SettingsStore>(TypeKey(TypeReferences.typeKey(object : TypeReference<SettingsStore>() {}.type), SettingsStore::class.java), null)
		)
	}
}
