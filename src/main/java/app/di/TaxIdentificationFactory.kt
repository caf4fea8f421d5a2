/*
 * Builds ChangeTaxIdentificationNumberViewModel for Kodein from the IO dispatcher,
 * DriverApi.ProfileApi and TrackingService, with the last two resolved untagged by type.
 */
package app.di

import app.driver2.DriverApi
import app.platform.TrackingService
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import ua.com.evrivel.uklondriver.features.profile.account.taxidentification.ChangeTaxIdentificationNumberViewModel

/**
 * Implementing the function type lets an instance serve as a Kodein binding body.
 */
class TaxIdentificationFactory : (NoArgBindingDI<Any>) -> ChangeTaxIdentificationNumberViewModel {

    /**
     * Each invoke builds a new view model, and Kodein throws if either binding is missing.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): ChangeTaxIdentificationNumberViewModel {
        // Each key class must capture the type its unchecked cast names.
        return ChangeTaxIdentificationNumberViewModel(
            provider.getIoDispatcher(),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(VehicleType().superType) as JVMTypeToken<DriverApi.ProfileApi>,
                    DriverApi.ProfileApi::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(NotificationType().superType) as JVMTypeToken<TrackingService>,
                    TrackingService::class.java
                ),
                null
            )
        )
    }
}
