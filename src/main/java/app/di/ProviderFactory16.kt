/*
 * Builds IsNeedShowTinVerificationPlateUseCase from an IO dispatcher and four container bindings,
 * returning a new instance typed as Any.
 */
package app.di

import app.driver2.DriverApi
import app.profile.IsNeedShowTinVerificationPlateUseCase
import app.usecase.contacts.GetContactsUseCase
import app.usecase2.DriverConfigurationUseCase
import app.usecase2.GetVehicleUseCase2
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

class ProviderFactory16 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        // The dispatcher comes from getIoDispatcher(scope) rather than instance;
        // DriverConfigurationUseCase fills getPaymentSettingsUseCase and GetContactsUseCase fills
        // getContactResourcesUseCase.
        return IsNeedShowTinVerificationPlateUseCase(
            ioDispatcher = getIoDispatcher(scope),
            profileInfoSection = scope.instance<DriverApi.ProfileApi>(),
            getPaymentSettingsUseCase = scope.instance<DriverConfigurationUseCase>(),
            selectedVehicleUseCase = scope.instance<GetVehicleUseCase2>(),
            getContactResourcesUseCase = scope.instance<GetContactsUseCase>(),
        )
    }
}
