/*
 * Builds an AcceptChangeOrderRequestUseCase from two values, one for each dependency class, that
 * it gets through scope.c().d.
 */
package app.di

import app.changeorder.AcceptChangeOrderRequestUseCase
import app.driver2.DriverApi.ChangeOrderRequestApi2
import app.usecase2.GetActiveOrderUseCase
import eh.j
import gh.d_2
import gh.r_2

class AcceptChangeOrderProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Arguments bind by position and are evaluated left to right, so the
        // ChangeOrderRequestApi2 value is obtained before the GetActiveOrderUseCase one.
        return AcceptChangeOrderRequestUseCase(scope.c().d(
            d_2(
                r_2.d(AcceptChangeOrderRequestApiToken().a()),
                ChangeOrderRequestApi2::class.java
            ), null
        ), scope.c().d(
            d_2(
                r_2.d(AcceptChangeOrderActiveOrderToken().a()),
                GetActiveOrderUseCase::class.java
            ), null
        ))
    }
}
