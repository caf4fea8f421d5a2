/*
 * Builds DeferredOrdersInfoViewModel for Kodein from GetDriverConfigurationUseCase2 and
 * TrackingService, both resolved untagged by type; unlike most factories here, it passes no IO
 * dispatcher.
 */
package app.di

import app.usecase2.GetDriverConfigurationUseCase2
import app.platform.TrackingService
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import ua.com.evrivel.uklondriver.features.deferred.DeferredOrdersInfoViewModel

/**
 * An instance can serve as a Kodein binding body because it implements the matching function type.
 */
class DeferredFactory : (NoArgBindingDI<Any>) -> DeferredOrdersInfoViewModel {

    override fun invoke(provider: NoArgBindingDI<Any>): DeferredOrdersInfoViewModel {
        // Arguments follow the constructor order, and each key class must capture the type its
        // unchecked cast names.
        return DeferredOrdersInfoViewModel(
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(GetDriverConfigurationTypeToken().superType) as JVMTypeToken<GetDriverConfigurationUseCase2>,
                    GetDriverConfigurationUseCase2::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(DeferredTrackingServiceTypeToken().superType) as JVMTypeToken<TrackingService>,
                    TrackingService::class.java
                ),
                null
            )
        )
    }
}
