/*
 * Supplies UpdateCourierProductUseCase to Kodein, built on the DriverApi.ProductConditionsApi held
 * by the untagged binding.
 */
package di

import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import gh.TypeReference
import org.kodein.type.typeToken
import courier.products.UpdateCourierProductUseCase

internal object UpdateCourierProductUseCaseFactory : Function1<NoArgBindingDI<Any>, UpdateCourierProductUseCase> {
    /**
     * The ProductConditionsApiToken superType becomes the type token for the lookup. With a null
     * tag, only the untagged ProductConditionsApi matches, and the lookup throws if it is missing.
     */
    override fun invoke(binding: NoArgBindingDI<Any>): UpdateCourierProductUseCase = UpdateCourierProductUseCase(binding.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ProductConditionsApiToken().superType) as JVMTypeToken<DriverApi.ProductConditionsApi>, DriverApi.ProductConditionsApi::class.java), null))

    class ProductConditionsApiToken : TypeReference<DriverApi.ProductConditionsApi>()
}
