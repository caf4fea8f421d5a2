/*
 * Builds CourierTrackingNumbersViewModel from one GetCourierTrackingNumbersUseCase requested
 * through c().d. Unlike the bindings that take a dispatcher, it reads no IO dispatcher from the
 * scope.
 */
package app.courier.di

import app.courier.usecase.GetCourierTrackingNumbersUseCase
import bh.n_2
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.trackingnumbers.CourierTrackingNumbersViewModel
import gh.d_2
import gh.o_2
import gh.r_2

// Provider that resolves each constructor dependency from the container by its type token.
internal object TrackingNumbersBinding : (n_2) -> CourierTrackingNumbersViewModel {
    /**
     * Returns a new instance per call. The single request pairs TrackingNumbersPrimaryTypeToken's
     * a() result with the same type's class literal and null.
     */
    override fun invoke(bindingProviderScope: n_2): CourierTrackingNumbersViewModel {
        return CourierTrackingNumbersViewModel(
            getTrackingNumbersUseCase = bindingProviderScope.c().d(d_2(r_2.d(TrackingNumbersPrimaryTypeToken().a()), GetCourierTrackingNumbersUseCase::class.java), null),
        )
    }

    class TrackingNumbersPrimaryTypeToken : o_2<GetCourierTrackingNumbersUseCase>()
}
