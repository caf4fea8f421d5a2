package app.di

import app.driver2.DriverApi
import app.usecase2.WalletStatusUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// Dependencies are resolved from the direct container by their generic type, without a tag.
val provideWalletStatusUseCase: j.() -> Any = {
    WalletStatusUseCase(
        c().d(d_2(r_2.d(object : o_2<DriverApi.PaymentsApi2>() {}.a()), DriverApi.PaymentsApi2::class.java), null),
    )
}
