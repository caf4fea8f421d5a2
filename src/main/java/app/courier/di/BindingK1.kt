/*
 * Supplies GetCourierActiveBonusesUseCase to Kodein from three container lookups:
 * DriverApi.BonusesApi2, GetCourierRegionIdUseCase and GetCourierWalletIdUseCase.
 */
package app.courier.di

import app.courier.usecase.GetCourierRegionIdUseCase
import app.courier.usecase.GetCourierWalletIdUseCase
import app.driver2.DriverApi
import bonuses2.GetCourierActiveBonusesUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingK1` : Function1<NoArgBindingDI<Any>, GetCourierActiveBonusesUseCase> {
  /**
   * The lookups run in the written order: bonusesSection, then the region id use case, then the
   * wallet id use case, each through its own token class K1A, K1B or K1C. Every cast is unchecked,
   * so each token class must name the type its cast claims; swapping two would not fail at the
   * cast.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): GetCourierActiveBonusesUseCase =
      GetCourierActiveBonusesUseCase(bonusesSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenK1A().superType) as JVMTypeToken<DriverApi.BonusesApi2>, DriverApi.BonusesApi2::class.java), null), getCourierRegionIdUseCase = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenK1B().superType) as JVMTypeToken<GetCourierRegionIdUseCase>, GetCourierRegionIdUseCase::class.java), null), getCourierWalletIdUseCase = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenK1C().superType) as JVMTypeToken<GetCourierWalletIdUseCase>, GetCourierWalletIdUseCase::class.java), null))
}
