package app.di

import app.driver2.DriverApi
import app.usecase2.UpdateDriverPhoneUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// Dependencies are resolved from the direct container by their generic type, without a tag.
val provideUpdateDriverPhoneUseCase: j.() -> Any = {
    UpdateDriverPhoneUseCase(
        c().d(d_2(r_2.d(object : o_2<DriverApi.ProfileApi>() {}.a()), DriverApi.ProfileApi::class.java), null),
    )
}
