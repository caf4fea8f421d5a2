/*
 * Creates a SectorsFlowProvider over the SectorsApi2 binding, passed as sectorsSection, and
 * returns it typed as Any.
 */
package app.di

import app.driver2.DriverApi
import app.sectors.SectorsFlowProvider
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

class ProviderFactory09 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        return SectorsFlowProvider(
            sectorsSection = scope.instance<DriverApi.SectorsApi2>(),
        )
    }
}
