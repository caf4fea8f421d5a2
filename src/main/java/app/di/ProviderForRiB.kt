package app.di

import android.content.Context
import app.platform.AppContextProvider
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// Dependencies are resolved from the direct container by their generic type, without a tag.
val provideAppContextProvider: j.() -> Any = {
    AppContextProvider(
        c().d(d_2(r_2.d(object : o_2<Context>() {}.a()), Context::class.java), null),
    )
}
