/*
 * Kodein provider function that assembles GetActiveValtaVanUseCase from three dependencies
 * resolved through the container's DirectDI. Each dependency is looked up untagged, by a generic
 * type built from a type token's superType wrapped in a JVMTypeToken alongside the parameter's raw
 * Java class.
 */
package app.di

import app.driver2.DriverApi
import app.usecase.commissionprograms.GetActiveValtaVanUseCase
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletIdUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Builds GetActiveValtaVanUseCase from the wallet-id use case, the transactions api and
 * the region-by-wallet use case.
 */
class ActiveValtaVanProvider : (NoArgBindingDI<Any>) -> GetActiveValtaVanUseCase {

    /**
     * Arguments resolve in the written order, and a missing binding makes Instance throw before
     * the use case exists. valtaVanSection receives DriverApi.TransactionsApi.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): GetActiveValtaVanUseCase = GetActiveValtaVanUseCase(
        getWalletIdUseCase = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(GetWalletIdTypeToken().superType) as JVMTypeToken<GetWalletIdUseCase>, GetWalletIdUseCase::class.java), null),
        valtaVanSection = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TransactionsApiTypeToken().superType) as JVMTypeToken<DriverApi.TransactionsApi>, DriverApi.TransactionsApi::class.java), null),
        getDriverRegionIdByWalletIdUseCase = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ServiceTypeToken50().superType) as JVMTypeToken<GetDriverRegionIdByWalletIdUseCase>, GetDriverRegionIdByWalletIdUseCase::class.java), null)
    )
}
