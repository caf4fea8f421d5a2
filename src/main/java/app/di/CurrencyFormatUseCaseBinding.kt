/*
 * Builds a new CurrencyFormatUseCase per invoke from one scope lookup made with
 * DriverProfileStateTypeToken and DriverApi.DriverProfileState.
 */
package app.di

import app.courier.usecase.CurrencyFormatUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

class CurrencyFormatUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        return CurrencyFormatUseCase(
            scope.c().d(d_2(r_2.d(DriverProfileStateTypeToken().a()), DriverApi.DriverProfileState::class.java), null)
        )
    }
}
