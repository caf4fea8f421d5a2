package app.di

import app.usecase2.GetVehicleEventUseCase
import app.usecase2.VehicleSelectedUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// Dependencies are resolved from the direct container by their generic type, without a tag.
val provideGetVehicleEventUseCase: j.() -> Any = {
    GetVehicleEventUseCase(
        c().d(d_2(r_2.d(object : o_2<VehicleSelectedUseCase>() {}.a()), VehicleSelectedUseCase::class.java), null),
    )
}
