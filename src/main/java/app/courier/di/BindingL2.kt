/*
 * Supplies ShouldShowHighDemandAreasOnboardingUseCase to Kodein, pairing the container's
 * DriverApi.DriverStatusApi with its SettingsStore.
 */
package app.courier.di

import app.driver2.DriverApi
import app.onboarding4.ShouldShowHighDemandAreasOnboardingUseCase
import app.settings.SettingsStore
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingL2` : Function1<NoArgBindingDI<Any>, ShouldShowHighDemandAreasOnboardingUseCase> {
  /**
   * courierConfigurationSection is resolved first, through TypeTokenL2A, and localDataProvider
   * second, through TypeTokenL2B. Both lookups are untagged, and a missing binding for either
   * makes Kodein throw before construction.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): ShouldShowHighDemandAreasOnboardingUseCase =
      ShouldShowHighDemandAreasOnboardingUseCase(courierConfigurationSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenL2A().superType) as JVMTypeToken<DriverApi.DriverStatusApi>, DriverApi.DriverStatusApi::class.java), null), localDataProvider = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenL2B().superType) as JVMTypeToken<SettingsStore>, SettingsStore::class.java), null))
}
