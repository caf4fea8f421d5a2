/*
 * Builds ObserveDriverBalanceOnVehicleSelectedUseCase from wallet and vehicle API bindings plus
 * GetWalletIdUseCase, returning a fresh instance as Any.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetWalletIdUseCase
import app.usecase2.ObserveDriverBalanceOnVehicleSelectedUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

class ProviderFactory08 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        // WalletApi is passed as balanceSection and VehicleApi2 as vehicleSection.
        return ObserveDriverBalanceOnVehicleSelectedUseCase(
            balanceSection = scope.instance<DriverApi.WalletApi>(),
            vehicleSection = scope.instance<DriverApi.VehicleApi2>(),
            getWalletIdUseCase = scope.instance<GetWalletIdUseCase>(),
        )
    }
}
