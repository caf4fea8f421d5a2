package app.di

import app.usecase2.GetFleetsUseCase
import app.usecase2.GetWalletIdUseCase
import app.usecase2.GetWalletNavigationTypeUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// Dependencies are resolved from the direct container by their generic type, without a tag.
val provideGetWalletNavigationTypeUseCase: j.() -> Any = {
    GetWalletNavigationTypeUseCase(
        c().d(d_2(r_2.d(object : o_2<GetWalletIdUseCase>() {}.a()), GetWalletIdUseCase::class.java), null),
        c().d(d_2(r_2.d(object : o_2<GetFleetsUseCase>() {}.a()), GetFleetsUseCase::class.java), null),
    )
}
