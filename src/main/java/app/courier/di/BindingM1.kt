/*
 * Supplies GetBonusSummaryUseCase to Kodein with the container's DriverApi.BonusesApi2 as
 * bonusesSection.
 */
package app.courier.di

import app.driver2.DriverApi
import bonuses2.GetBonusSummaryUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingM1` : Function1<NoArgBindingDI<Any>, GetBonusSummaryUseCase> {
  /**
   * Resolved through TypeTokenM1 with no tag. BindingK1 and BindingL1 request the same dependency
   * type through their own token classes.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): GetBonusSummaryUseCase = GetBonusSummaryUseCase(bonusesSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenM1().superType) as JVMTypeToken<DriverApi.BonusesApi2>, DriverApi.BonusesApi2::class.java), null))
}
