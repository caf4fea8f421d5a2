/*
 * Internal provider producing GetRideHailingDeliveryClientsContactsUseCase through its no-argument
 * constructor.
 */
package app.di

import app.elvolio.GetRideHailingDeliveryClientsContactsUseCase
import org.kodein.di.bindings.NoArgBindingDI

internal class RideHailingDeliveryClientsContactsProvider : (NoArgBindingDI<Any>) -> GetRideHailingDeliveryClientsContactsUseCase {

    /**
     * Resolves nothing from the container, and each call yields a new instance.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): GetRideHailingDeliveryClientsContactsUseCase = GetRideHailingDeliveryClientsContactsUseCase()
}
