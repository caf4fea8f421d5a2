/*
 * Builds a new ExecutePaymentPaymeUseCase on every invoke from two scope lookups,
 * DriverApi.PaymentsApi2 first and GetDriverRegionIdByWalletIdUseCase second.
 */
package app.di

import app.driver2.DriverApi
import app.payment3.ExecutePaymentPaymeUseCase
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import eh.j
import gh.d_2
import gh.r_2

class ExecutePaymentPaymeFactory : Function1<j, ExecutePaymentPaymeUseCase> {

    override fun invoke(scope: j): ExecutePaymentPaymeUseCase {
        // Each lookup constructs a new reference object on every call and passes null as the
        // second argument to d.
        return ExecutePaymentPaymeUseCase(
            scope.c().d(d_2(r_2.d(PaymePaymentsApiReference().a()), DriverApi.PaymentsApi2::class.java), null),
            scope.c().d(d_2(r_2.d(PaymeRegionIdByWalletReference().a()), GetDriverRegionIdByWalletIdUseCase::class.java), null)
        )
    }
}
