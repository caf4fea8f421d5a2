/*
 * Supplies ObserveCourierNegativeBalanceUseCase to Kodein, resolving both a
 * DriverApi.WalletInfoApi and a GetCourierWalletIdUseCase from the container.
 */
package app.courier.di

import app.courier.usecase.GetCourierWalletIdUseCase
import app.courier.usecase.ObserveCourierNegativeBalanceUseCase
import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingI1` : Function1<NoArgBindingDI<Any>, ObserveCourierNegativeBalanceUseCase> {
  /**
   * Arguments are evaluated in the written order, so WalletInfoApi is resolved before
   * GetCourierWalletIdUseCase. If either has no untagged binding, Kodein throws and nothing is
   * constructed. TypeTokenI1A and TypeTokenI1B supply the two types.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): ObserveCourierNegativeBalanceUseCase =
      ObserveCourierNegativeBalanceUseCase(balanceSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenI1A().superType) as JVMTypeToken<DriverApi.WalletInfoApi>, DriverApi.WalletInfoApi::class.java), null), getWalletIdUseCase = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenI1B().superType) as JVMTypeToken<GetCourierWalletIdUseCase>, GetCourierWalletIdUseCase::class.java), null))
}
