package app.di

import app.driver2.DriverApi
import app.usecase2.GetSectorNameUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// Dependencies are resolved from the direct container by their generic type, without a tag.
val provideGetSectorNameUseCase: j.() -> Any = {
    GetSectorNameUseCase(
        c().d(d_2(r_2.d(object : o_2<DriverApi.SectorsApi2>() {}.a()), DriverApi.SectorsApi2::class.java), null),
    )
}
