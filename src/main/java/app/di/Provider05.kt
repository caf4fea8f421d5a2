/*
 * Creates a GetReplenishmentPaymentMethodsUseCase from two scope.c().d values taken in argument
 * order: DriverApi.PaymentsApi2 with ServiceTypeToken51, then GetDriverRegionIdByWalletIdUseCase
 * with BindingToken36, each wrapped the same d_2 way.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetReplenishmentPaymentMethodsUseCase
import eh.j
import gh.d_2
import gh.r_2

class Provider05 : Function1<j, Any> {
    override fun invoke(scope: j): Any = GetReplenishmentPaymentMethodsUseCase(
        scope.c().d(
            d_2(
                r_2.d(ServiceTypeToken51().a()),
                DriverApi.PaymentsApi2::class.java
            ), null
        ), scope.c().d(d_2(r_2.d(BindingToken36().a()), GetDriverRegionIdByWalletIdUseCase::class.java), null)
    )
}
