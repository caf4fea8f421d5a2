/*
 * Supplies ObserveCourierOrderStateUseCase to Kodein, using the same untagged
 * DriverApi.CourierOrdersApi lookup as the order ETA provider.
 */
package di

import app.driver2.DriverApi
import app.courier.usecase.ObserveCourierOrderStateUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import gh.TypeReference
import org.kodein.type.typeToken

internal object ObserveCourierOrderStateUseCaseFactory : Function1<NoArgBindingDI<Any>, ObserveCourierOrderStateUseCase> {
    /**
     * Every call creates a fresh token and repeats the lookup. A null tag selects the untagged
     * CourierOrdersApi, and resolution throws if that binding is absent.
     */
    override fun invoke(binding: NoArgBindingDI<Any>): ObserveCourierOrderStateUseCase = ObserveCourierOrderStateUseCase(binding.directDI.Instance(
        GenericJVMTypeTokenDelegate(
            typeToken(CourierOrdersApiToken().superType) as JVMTypeToken<DriverApi.CourierOrdersApi>,
            DriverApi.CourierOrdersApi::class.java), null), )

    class CourierOrdersApiToken : TypeReference<DriverApi.CourierOrdersApi>()
}
