package app.di

import app.platform.DeviceInfoProvider
import app.usecase2.GetAppVersionUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// Dependencies are resolved from the direct container by their generic type, without a tag.
val provideGetAppVersionUseCase: j.() -> Any = {
    GetAppVersionUseCase(
        c().d(d_2(r_2.d(object : o_2<DeviceInfoProvider>() {}.a()), DeviceInfoProvider::class.java), null),
    )
}
