/*
 * Supplies ObserveCourierCurrentOrderEtaUseCase to Kodein, built around the
 * DriverApi.CourierOrdersApi held by the untagged binding.
 */
package di

import app.driver2.DriverApi
import app.courier.usecase.ObserveCourierCurrentOrderEtaUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import gh.TypeReference
import org.kodein.type.typeToken

internal object ObserveCourierCurrentOrderEtaUseCaseFactory : Function1<NoArgBindingDI<Any>, ObserveCourierCurrentOrderEtaUseCase> {
    /**
     * The CourierOrdersApiToken superType is cast unchecked to JVMTypeToken and paired with the
     * raw class for the lookup. If no untagged CourierOrdersApi exists, the lookup throws.
     */
    override fun invoke(binding: NoArgBindingDI<Any>): ObserveCourierCurrentOrderEtaUseCase = ObserveCourierCurrentOrderEtaUseCase(binding.directDI.Instance(
        GenericJVMTypeTokenDelegate(
            typeToken(CourierOrdersApiToken().superType) as JVMTypeToken<DriverApi.CourierOrdersApi>,
            DriverApi.CourierOrdersApi::class.java), null), )

    class CourierOrdersApiToken : TypeReference<DriverApi.CourierOrdersApi>()
}
