/*
 * Builds WalletsViewModel for Kodein: the IO dispatcher comes first, then TrackingService and
 * GetWalletsUseCase, each resolved by type from the direct container.
 */
package app.di

import app.platform.TrackingService
import app.profile.balance.WalletsViewModel
import app.usecase2.GetWalletsUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Builds WalletsViewModel from the IO dispatcher, tracking and wallets, all untagged.
 */
class AccountFactory: (NoArgBindingDI<Any>) -> WalletsViewModel {

    /**
     * Each lookup's key must capture the cast type: DriverRepositoryTypeToken4 captures
     * TrackingService and ShiftTypeToken captures GetWalletsUseCase.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): WalletsViewModel {
        // Arguments follow the constructor order, and a missing untagged binding makes Kodein
        // throw before construction.
        return WalletsViewModel(
            provider.getIoDispatcher(),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(DriverRepositoryTypeToken4().superType) as JVMTypeToken<TrackingService>,
                    TrackingService::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(ShiftTypeToken().superType) as JVMTypeToken<GetWalletsUseCase>,
                    GetWalletsUseCase::class.java
                ),
                null
            )
        )
    }
}
