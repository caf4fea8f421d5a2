/*
 * Supplies SetPasskeyScreenSkippedUseCase with the SettingsStore resolved from the scope's
 * container.
 */
package app.di

import app.auth.passkey.SetPasskeyScreenSkippedUseCase
import app.settings.SettingsStore
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

class SetPasskeyScreenSkippedProvider : Lambda<SetPasskeyScreenSkippedUseCase>(1), Function1<ProviderScope, SetPasskeyScreenSkippedUseCase> {
	override fun invoke(provider: ProviderScope): SetPasskeyScreenSkippedUseCase {
		// SettingsStore is keyed the same way as in the Ether update and load-wizard providers, so
		// all three get the container's binding for that key.
		return SetPasskeyScreenSkippedUseCase(
			provider.container.get<SettingsStore>(TypeKey(TypeReferences.typeKey(object : TypeReference<SettingsStore>() {}.type), SettingsStore::class.java), null)
		)
	}
}
