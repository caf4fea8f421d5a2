package app.di

import app.driver2.DriverApi
import app.platform.TimeProvider
import app.usecase2.ObserveOfferOrderUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// Dependencies are resolved from the direct container by their generic type, without a tag.
val provideObserveOfferOrderUseCase: j.() -> Any = {
    ObserveOfferOrderUseCase(
        c().d(d_2(r_2.d(object : o_2<DriverApi.OrderStoreApi>() {}.a()), DriverApi.OrderStoreApi::class.java), null),
        c().d(d_2(r_2.d(object : o_2<DriverApi.DriverProfileState>() {}.a()), DriverApi.DriverProfileState::class.java), null),
        c().d(d_2(r_2.d(object : o_2<TimeProvider>() {}.a()), TimeProvider::class.java), null),
    )
}
