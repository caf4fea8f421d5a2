/*
 * Builds DeliveryPostPaymentViewModel for Kodein by resolving five dependencies by type from the
 * direct container and passing them in constructor order, with no IO dispatcher. Each lookup turns
 * a key class's captured type argument into a generic token, pairs it with the raw class and uses
 * a null tag, so only untagged bindings match.
 */
package app.di

import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.usecase.contacts.GetDispatcherPhoneUseCase
import app.usecase2.GetActiveDeliveryOrderUseCase
import app.usecase2.ObserveActiveDeliveryOrdersUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment.DeliveryPostPaymentViewModel

/**
 * Implementing the function type lets an instance act as a Kodein binding body for
 * DeliveryPostPaymentViewModel.
 */
class PostPaymentFactory : (NoArgBindingDI<Any>) -> DeliveryPostPaymentViewModel {

    /**
     * Each invoke resolves everything again and builds a new view model; if any of the five
     * bindings is missing, Kodein throws and construction never happens.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): DeliveryPostPaymentViewModel {
        // The casts are unchecked, so each key class must capture the type its cast names; a
        // mismatch still compiles.
        return DeliveryPostPaymentViewModel(
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(BooleanSupplierTypeToken().superType) as JVMTypeToken<BooleanSupplier>,
                    BooleanSupplier::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(ObserveActiveDeliveryOrdersTypeToken().superType) as JVMTypeToken<ObserveActiveDeliveryOrdersUseCase>,
                    ObserveActiveDeliveryOrdersUseCase::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(GetActiveDeliveryOrderTypeToken().superType) as JVMTypeToken<GetActiveDeliveryOrderUseCase>,
                    GetActiveDeliveryOrderUseCase::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(GetDispatcherPhoneTypeToken().superType) as JVMTypeToken<GetDispatcherPhoneUseCase>,
                    GetDispatcherPhoneUseCase::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(PostPaymentTrackingServiceTypeToken().superType) as JVMTypeToken<TrackingService>,
                    TrackingService::class.java
                ),
                null
            )
        )
    }
}
