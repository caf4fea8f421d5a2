/*
 * Constructs DriverConfigCheck from the DriverApi.DriverProfileState value that scope.c().d
 * returns; NqLTypeToken names the same product type.
 */
package app.di

import app.driver2.DriverApi
import app.order.usecase.DriverConfigCheck
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

public class NqLProvider : (j) -> DriverConfigCheck {
    override fun invoke(scope: j): DriverConfigCheck {
        return DriverConfigCheck(scope.c().d(d_2(r_2.d(object : o_2<DriverApi.DriverProfileState>() {}.a()), DriverApi.DriverProfileState::class.java), null))
    }
}
