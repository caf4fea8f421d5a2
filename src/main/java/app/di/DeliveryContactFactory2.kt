/*
 * Builds ContactForReturnViewModel for Kodein from the IO dispatcher, an OrderStatusTicketCreator
 * and a TrackingService, with the last two resolved untagged by type.
 */
package app.di

import courier.tickets.OrderStatusTicketCreator
import app.platform.TrackingService
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactForReturnViewModel

/**
 * Implementing the function type lets an instance act as a Kodein provider body.
 */
class DeliveryContactFactory2 : (NoArgBindingDI<Any>) -> ContactForReturnViewModel {

    override fun invoke(provider: NoArgBindingDI<Any>): ContactForReturnViewModel {
        // Arguments follow the constructor order; OrderType and RouteType must capture the types
        // their unchecked casts name, or the lookups target other bindings.
        return ContactForReturnViewModel(
            provider.getIoDispatcher(),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(OrderType().superType) as JVMTypeToken<OrderStatusTicketCreator>,
                    OrderStatusTicketCreator::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(RouteType().superType) as JVMTypeToken<TrackingService>,
                    TrackingService::class.java
                ),
                null
            )
        )
    }
}
