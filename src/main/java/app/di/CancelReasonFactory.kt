/*
 * Builds OrderCancelReasonsViewModel for Kodein by resolving five dependencies by type from the
 * direct container, each with a null tag, and passing them after the IO dispatcher. Each lookup
 * turns a key class's captured type argument into a generic token and pairs it with the raw class.
 * Every invoke builds a new view model, and a missing untagged binding makes Kodein throw before
 * construction.
 */
package app.di

import app.order.usecase.CancelOrderUseCase
import app.order.usecase.OrderActionHandler
import app.order.usecase.OrderFetcher
import app.platform.LocationSource
import app.platform.TrackingService
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.OrderCancelReasonsViewModel

/**
 * Builds OrderCancelReasonsViewModel from the IO dispatcher and five untagged bindings.
 */
class CancelReasonFactory : (NoArgBindingDI<Any>) -> OrderCancelReasonsViewModel {

    /**
     * The casts to JVMTypeToken are unchecked, so each key class must capture the very type its
     * cast names. If a key captured another type, this would still compile but would resolve a
     * different binding or fail at lookup.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): OrderCancelReasonsViewModel {
        // The order follows the constructor: cancel use case, tracking, order fetcher, action
        // handler, location. All types differ, so a misordered list fails to compile.
        // PaymentServiceTypeToken also names LocationSource, so both keys resolve the same
        // binding.
        return OrderCancelReasonsViewModel(
            provider.getIoDispatcher(),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(CancelOrderTypeKey().superType) as JVMTypeToken<CancelOrderUseCase>,
                    CancelOrderUseCase::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(PaymentMethodAltTypeKey().superType) as JVMTypeToken<TrackingService>,
                    TrackingService::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(DriverTypeKey().superType) as JVMTypeToken<OrderFetcher>,
                    OrderFetcher::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(ProfileServiceTypeKey().superType) as JVMTypeToken<OrderActionHandler>,
                    OrderActionHandler::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(LocationProviderTypeKey().superType) as JVMTypeToken<LocationSource>,
                    LocationSource::class.java
                ),
                null
            )
        )
    }
}
