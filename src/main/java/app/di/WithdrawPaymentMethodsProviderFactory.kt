/*
 * Builds a GetWithdrawPaymentMethodsUseCase from a PaymentsApi2 and a
 * GetDriverRegionIdByWalletIdUseCase, each of which it gets through scope.c().d.
 */
package app.di

import app.driver2.DriverApi.PaymentsApi2
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWithdrawPaymentMethodsUseCase
import eh.j
import gh.d_2
import gh.r_2

class WithdrawPaymentMethodsProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Arguments bind by position and are evaluated left to right, so the PaymentsApi2 value is
        // obtained first.
        return GetWithdrawPaymentMethodsUseCase(scope.c().d(
            d_2(
                r_2.d(WithdrawMethodsPaymentsApiToken().a()),
                PaymentsApi2::class.java
            ), null
        ), scope.c().d(
            d_2(
                r_2.d(WithdrawMethodsRegionIdToken().a()),
                GetDriverRegionIdByWalletIdUseCase::class.java
            ), null
        ))
    }
}
