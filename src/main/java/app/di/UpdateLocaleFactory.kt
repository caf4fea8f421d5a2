package app.di

import app.driver2.DriverApi
import app.usecase2.UpdateLocaleUseCase
import eh.j
import gh.d_2
import gh.r_2

class UpdateLocaleFactory : Function1<j, UpdateLocaleUseCase> {

    override fun invoke(scope: j): UpdateLocaleUseCase {
        // ProfileApi comes first, then NavigatorApi, each resolved independently from scope in
        // constructor order.
        return UpdateLocaleUseCase(
            scope.c().d(d_2(r_2.d(UpdateLocaleProfileApiReference().a()), DriverApi.ProfileApi::class.java), null),
            scope.c().d(d_2(r_2.d(UpdateLocaleNavigatorApiReference().a()), DriverApi.NavigatorApi::class.java), null)
        )
    }
}
