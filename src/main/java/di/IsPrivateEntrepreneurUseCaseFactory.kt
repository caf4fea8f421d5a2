/*
 * Builds an IsPrivateEntrepreneurUseCase from a PaymentsApi2 and a
 * GetDriverRegionIdByWalletIdUseCase. They are resolved one after the other from the
 * ProviderScope, each under a key made of a token's generic type and its raw class.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.driver2.DriverApi
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.IsPrivateEntrepreneurUseCase

class IsPrivateEntrepreneurUseCaseFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        val paymentsApi = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(IsPrivateEntrepreneurPaymentsApiToken().superType()), DriverApi.PaymentsApi2::class.java),
            null,
        )
        val getDriverRegionUseCase = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(IsPrivateEntrepreneurRegionIdToken().superType()), GetDriverRegionIdByWalletIdUseCase::class.java),
            null,
        )
        // The region use case goes in as regionIdUseCase, and the result is typed Any for the
        // caller to cast.
        return IsPrivateEntrepreneurUseCase(
            paymentSection = paymentsApi,
            regionIdUseCase = getDriverRegionUseCase,
        )
    }
}
