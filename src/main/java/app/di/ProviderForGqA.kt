package app.di

import app.driver2.DriverApi
import eh.j
import fleets.GetPrivateFleetIdUseCase
import gh.d_2
import gh.o_2
import gh.r_2

// Dependencies are resolved from the direct container by their generic type, without a tag.
val getPrivateFleetIdUseCaseProvider: j.() -> Any = {
    GetPrivateFleetIdUseCase(
        c().d(d_2(r_2.d(object : o_2<DriverApi.ProfileApi>() {}.a()), DriverApi.ProfileApi::class.java), null),
    )
}
