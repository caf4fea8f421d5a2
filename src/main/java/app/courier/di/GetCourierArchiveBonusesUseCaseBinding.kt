/*
 * Builds GetCourierArchiveBonusesUseCase from three lookups: a BonusesApi2, a region id use case
 * and a wallet id use case. Each is keyed by its ArchiveBonuses Ref class together with the raw
 * class, and a new use case is returned on every invoke.
 */
package app.courier.di

import bonuses2.GetCourierArchiveBonusesUseCase
import app.courier.usecase.GetCourierRegionIdUseCase
import app.courier.usecase.GetCourierWalletIdUseCase
import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReferences
import app.driver2.DriverApi

internal object GetCourierArchiveBonusesUseCaseBinding : Function1<BindingProviderScope, GetCourierArchiveBonusesUseCase> {
    override fun invoke(scope: BindingProviderScope): GetCourierArchiveBonusesUseCase {
        val bonusesApi: DriverApi.BonusesApi2 = scope.directDI().instance(TypeKey(TypeReferences.typeToken(ArchiveBonusesBonusesApiRef().superType()), DriverApi.BonusesApi2::class.java), null)
        // Region id is fetched before wallet id, but the constructor call below swaps them. The
        // lookup order does not set parameter positions.
        val regionIdUseCase: GetCourierRegionIdUseCase = scope.directDI().instance(TypeKey(TypeReferences.typeToken(ArchiveBonusesRegionIdRef().superType()), GetCourierRegionIdUseCase::class.java), null)
        val walletIdUseCase: GetCourierWalletIdUseCase = scope.directDI().instance(TypeKey(TypeReferences.typeToken(ArchiveBonusesWalletIdRef().superType()), GetCourierWalletIdUseCase::class.java), null)
        // The constructor takes the wallet id use case before the region id one.
        return GetCourierArchiveBonusesUseCase(bonusesApi, walletIdUseCase, regionIdUseCase)
    }
}
