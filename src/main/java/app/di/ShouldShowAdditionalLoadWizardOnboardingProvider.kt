/*
 * Builds ShouldShowAdditionalLoadWizardOnboardingUseCase from SettingsStore and
 * DriverApi.VehicleApi2. Each is looked up in the scope's container with a TypeKey of its
 * reflected type plus its class.
 */
package app.di

import app.driver2.DriverApi
import app.settings.SettingsStore
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

class ShouldShowAdditionalLoadWizardOnboardingProvider : Lambda<ShouldShowAdditionalLoadWizardOnboardingUseCase>(1), Function1<ProviderScope, ShouldShowAdditionalLoadWizardOnboardingUseCase> {
	override fun invoke(provider: ProviderScope): ShouldShowAdditionalLoadWizardOnboardingUseCase {
		// Order matters because the arguments are positional, with the settings store first and
		// the vehicle API second. A new use case is created on each invoke.
		return ShouldShowAdditionalLoadWizardOnboardingUseCase(
			provider.container.get<SettingsStore>(TypeKey(TypeReferences.typeKey(object : TypeReference<SettingsStore>() {}.type), SettingsStore::class.java), null),
			provider.container.get<DriverApi.VehicleApi2>(TypeKey(TypeReferences.typeKey(object : TypeReference<DriverApi.VehicleApi2>() {}.type), DriverApi.VehicleApi2::class.java), null)
		)
	}
}
