/*
 * Supplies GetBonusDetailsUseCase to Kodein with the container's DriverApi.BonusesApi2 as
 * bonusesSection.
 */
package app.courier.di

import app.driver2.DriverApi
import bonuses2.GetBonusDetailsUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingL1` : Function1<NoArgBindingDI<Any>, GetBonusDetailsUseCase> {
  /**
   * TypeTokenL1 provides the generic type for the unchecked cast, so it must stay parameterized
   * with BonusesApi2. The lookup passes no tag.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): GetBonusDetailsUseCase = GetBonusDetailsUseCase(bonusesSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenL1().superType) as JVMTypeToken<DriverApi.BonusesApi2>, DriverApi.BonusesApi2::class.java), null))
}
