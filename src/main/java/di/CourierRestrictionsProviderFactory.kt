/*
 * Supplies CourierRestrictionsProvider to Kodein by wrapping the DriverApi.DriverTariffsApi found
 * under the untagged binding.
 */
package di

import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import gh.TypeReference
import org.kodein.type.typeToken
import courier.restrictions.CourierRestrictionsProvider

internal object CourierRestrictionsProviderFactory : Function1<NoArgBindingDI<Any>, CourierRestrictionsProvider> {
    /**
     * The DriverTariffsApiToken superType is cast unchecked to JVMTypeToken and paired with the
     * raw class. The null tag skips any tagged DriverTariffsApi bindings.
     */
    override fun invoke(binding: NoArgBindingDI<Any>): CourierRestrictionsProvider = CourierRestrictionsProvider(binding.directDI.Instance(
        GenericJVMTypeTokenDelegate(
            typeToken(DriverTariffsApiToken().superType) as JVMTypeToken<DriverApi.DriverTariffsApi>,
            DriverApi.DriverTariffsApi::class.java), null), )

    class DriverTariffsApiToken : TypeReference<DriverApi.DriverTariffsApi>()
}
