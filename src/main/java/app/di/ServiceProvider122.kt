/*
 * Builds an IsNeedRequestAdditionalPaymentInfoUseCase from a GetWithdrawPaymentMethodsUseCase and
 * the profile API, both fetched from the scope's container.
 */
package app.di

import app.driver2.DriverApi
import app.payment3.IsNeedRequestAdditionalPaymentInfoUseCase
import app.usecase2.GetWithdrawPaymentMethodsUseCase
import bindings.ProviderScope
import types.TypeKey
import types.TypeReferences

class ServiceProvider122: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        // The withdraw payment methods use case is resolved and passed first; the profile API
        // follows as the second positional argument.
        return IsNeedRequestAdditionalPaymentInfoUseCase(scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding102().superType), GetWithdrawPaymentMethodsUseCase::class.java), null), scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding82().superType), DriverApi.ProfileApi::class.java), null))
    }
}
