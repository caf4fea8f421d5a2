/*
 * Supplies CourierAvailableProductsUseCase to Kodein. It is built from a
 * DriverApi.ProductConditionsApi and a SettingsStore, each taken from the untagged binding of its
 * type.
 */
package di

import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import gh.TypeReference
import org.kodein.type.typeToken
import courier.products.CourierAvailableProductsUseCase
import app.settings.SettingsStore

internal object CourierAvailableProductsUseCaseFactory : Function1<NoArgBindingDI<Any>, CourierAvailableProductsUseCase> {
    /**
     * Both lookups pass a null tag. ProductConditionsApi is resolved first, then SettingsStore,
     * and a missing binding for either one makes the container throw.
     */
    override fun invoke(binding: NoArgBindingDI<Any>): CourierAvailableProductsUseCase = CourierAvailableProductsUseCase(binding.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ProductConditionsApiToken().superType) as JVMTypeToken<DriverApi.ProductConditionsApi>, DriverApi.ProductConditionsApi::class.java), null), binding.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(SettingsStoreToken().superType) as JVMTypeToken<SettingsStore>, SettingsStore::class.java), null))

    class ProductConditionsApiToken : TypeReference<DriverApi.ProductConditionsApi>()

    class SettingsStoreToken : TypeReference<SettingsStore>()
}
