/*
 * Internal provider that builds ParcelIdleFinishUseCase, handing it the DriverApi.ParcelOrderApi
 * binding as deliveryIdleSection.
 */
package app.di

import app.delivery.idle.ParcelIdleFinishUseCase
import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal class ParcelIdleFinishProvider : (NoArgBindingDI<Any>) -> ParcelIdleFinishUseCase {

    /**
     * The api is looked up with a null tag, so only the untagged binding matches.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): ParcelIdleFinishUseCase = ParcelIdleFinishUseCase(
        deliveryIdleSection = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ParcelOrderApiTypeToken().superType) as JVMTypeToken<DriverApi.ParcelOrderApi>, DriverApi.ParcelOrderApi::class.java), null)
    )
}
