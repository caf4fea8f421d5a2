package app.di

import app.usecase2.ObserveActiveOrdersUseCase
import app.usecase2.ObserveActiveRideHailingOrders
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// Dependencies are resolved from the direct container by their generic type, without a tag.
val provideObserveActiveRideHailingOrders: j.() -> Any = {
    ObserveActiveRideHailingOrders(
        c().d(d_2(r_2.d(object : o_2<ObserveActiveOrdersUseCase>() {}.a()), ObserveActiveOrdersUseCase::class.java), null),
    )
}
