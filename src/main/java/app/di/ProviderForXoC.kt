package app.di

import app.auth.passkey.GetCredentialOptionsUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2
import com.google.gson.Gson

// Dependencies are resolved from the direct container by their generic type, without a tag.
val provideGetCredentialOptionsUseCase: j.() -> Any = {
    GetCredentialOptionsUseCase(
        c().d(d_2(r_2.d(object : o_2<DriverApi.PasskeyAuthApi>() {}.a()), DriverApi.PasskeyAuthApi::class.java), null),
        c().d(d_2(r_2.d(object : o_2<Gson>() {}.a()), Gson::class.java), null),
    )
}
