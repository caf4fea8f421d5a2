package app.di

import acceptorder.RejectOfferOrderUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// Dependencies are resolved from the direct container by their generic type, without a tag.
val provideRejectOfferOrderUseCase: j.() -> Any = {
    RejectOfferOrderUseCase(
        c().d(d_2(r_2.d(object : o_2<DriverApi.OrderAcceptanceApi>() {}.a()), DriverApi.OrderAcceptanceApi::class.java), null),
        c().d(d_2(r_2.d(object : o_2<DriverApi.OrderStoreApi>() {}.a()), DriverApi.OrderStoreApi::class.java), null),
        c().d(d_2(r_2.d(object : o_2<DriverApi.OrderApi>() {}.a()), DriverApi.OrderApi::class.java), null),
    )
}
