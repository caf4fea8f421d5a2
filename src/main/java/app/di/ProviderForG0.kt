package app.di

import app.driver2.DriverApi
import app.usecase2.GetFilteredRestrictionsUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// Dependencies are resolved from the direct container by their generic type, without a tag.
val provideGetFilteredRestrictionsUseCase: j.() -> Any = {
    GetFilteredRestrictionsUseCase(
        c().d(d_2(r_2.d(object : o_2<DriverApi.ReviewsApi>() {}.a()), DriverApi.ReviewsApi::class.java), null),
    )
}
