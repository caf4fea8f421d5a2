package app.di

import app.driver2.DriverApi
import app.usecase2.GetSectorNameUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2
import queue.ReadyDriverSectorObserver

// Dependencies are resolved from the direct container by their generic type, without a tag.
val provideReadyDriverSectorObserver: j.() -> Any = {
    ReadyDriverSectorObserver(
        c().d(d_2(r_2.d(object : o_2<DriverApi.SupportApi>() {}.a()), DriverApi.SupportApi::class.java), null),
        c().d(d_2(r_2.d(object : o_2<GetSectorNameUseCase>() {}.a()), GetSectorNameUseCase::class.java), null),
    )
}
