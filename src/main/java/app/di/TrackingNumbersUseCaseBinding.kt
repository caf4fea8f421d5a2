/*
 * Builds a new TrackingNumbersUseCase per invoke, returned as Any.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.TrackingNumbersUseCase
import eh.j
import gh.d_2
import gh.r_2

class TrackingNumbersUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Only the OrderApi comes from a lookup; the second argument is
        // AppModule.getIoDispatcher(scope).
        return TrackingNumbersUseCase(
            scope.c().d(d_2(r_2.d(OrderApiTypeToken().a()), DriverApi.OrderApi::class.java), null),
            AppModule.getIoDispatcher(scope)
        )
    }
}
