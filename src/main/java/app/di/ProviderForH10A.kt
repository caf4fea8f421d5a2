package app.di

import app.country.CountryProvider
import app.platform.DeviceInfoProvider
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2
import platforminfo.PlatformInfoHolder

// Dependencies are resolved from the direct container by their generic type, without a tag.
val providePlatformInfoHolder: j.() -> Any = {
    PlatformInfoHolder(
        c().d(d_2(r_2.d(object : o_2<DeviceInfoProvider>() {}.a()), DeviceInfoProvider::class.java), null),
        c().d(d_2(r_2.d(object : o_2<CountryProvider>() {}.a()), CountryProvider::class.java), null),
    )
}
