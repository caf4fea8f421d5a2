/*
 * Builds a new DeleteManualWithdrawCardUseCase on every invoke, with DriverApi.PaymentsApi2 as its
 * sole argument.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.DeleteManualWithdrawCardUseCase
import eh.j
import gh.d_2
import gh.r_2

class DeleteManualWithdrawCardFactory : Function1<j, DeleteManualWithdrawCardUseCase> {

    override fun invoke(scope: j): DeleteManualWithdrawCardUseCase {
        // It uses DeleteWithdrawCardPaymentsApiReference, not the PaymePaymentsApiReference that
        // ExecutePaymentPaymeFactory uses for the same type.
        return DeleteManualWithdrawCardUseCase(
            scope.c().d(d_2(r_2.d(DeleteWithdrawCardPaymentsApiReference().a()), DriverApi.PaymentsApi2::class.java), null)
        )
    }
}
