/*
 * Creates an ObserveCommissionProgramsUseCase from two scope.c().d values in argument order:
 * DriverApi.TransactionsApi with CommissionTransactionsApiToken, then DriverApi.ProfileApi with
 * CommissionProfileApiToken, each wrapped in d_2 alongside its class.
 */
package app.di

import app.driver2.DriverApi
import app.usecase.commissionprograms.ObserveCommissionProgramsUseCase
import eh.j
import gh.d_2
import gh.r_2

class Provider17 : Function1<j, Any> {
    override fun invoke(scope: j): Any = ObserveCommissionProgramsUseCase(
        scope.c().d(
            d_2(
                r_2.d(CommissionTransactionsApiToken().a()),
                DriverApi.TransactionsApi::class.java
            ), null
        ),
        scope.c().d(
            d_2(r_2.d(CommissionProfileApiToken().a()), DriverApi.ProfileApi::class.java), null
        )
    )
}
