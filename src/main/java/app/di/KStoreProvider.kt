/*
 * Constructs GetAdditionalPaymentsInfoUseCase from two scope.c().d lookups,
 * GetWithdrawPaymentMethodsUseCase first and then DriverApi.ProfileApi, in the order of the
 * constructor's parameters.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetAdditionalPaymentsInfoUseCase
import app.usecase2.GetWithdrawPaymentMethodsUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

class KStoreProvider : (j) -> GetAdditionalPaymentsInfoUseCase {
    override fun invoke(scope: j): GetAdditionalPaymentsInfoUseCase {
        // Each lookup pairs an anonymous o_2 subclass with the class literal of the same type.
        return GetAdditionalPaymentsInfoUseCase(scope.c().d(d_2(r_2.d(object : o_2<GetWithdrawPaymentMethodsUseCase>() {}.a()), GetWithdrawPaymentMethodsUseCase::class.java), null), scope.c().d(d_2(r_2.d(object : o_2<DriverApi.ProfileApi>() {}.a()), DriverApi.ProfileApi::class.java), null))
    }
}
