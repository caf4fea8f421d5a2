package app.di

import app.driver2.DriverApi
import app.usecase2.SendSosUseCase
import eh.j
import gh.d_2
import gh.r_2

class TripleSettingsFactory : Function1<j, SendSosUseCase> {

    override fun invoke(scope: j): SendSosUseCase {
        // SendSosUseCase takes ProfileApi, OrderApi and OrderTypeApi in this order, each resolved
        // separately from scope.
        return SendSosUseCase(
            scope.c().d(d_2(r_2.d(SendSosProfileApiReference().a()), DriverApi.ProfileApi::class.java), null),
            scope.c().d(d_2(r_2.d(SendSosOrderApiReference().a()), DriverApi.OrderApi::class.java), null),
            scope.c().d(d_2(r_2.d(SendSosOrderTypeApiReference().a()), DriverApi.OrderTypeApi::class.java), null)
        )
    }
}
