/*
 * Constructs ClearSessionUseCase from the DriverApi.DriverTypeApi value that scope.c().d returns
 * for a d_2 key and a null argument.
 */
package app.di

import app.auth.passkey.ClearSessionUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

public class XoHProvider : (j) -> ClearSessionUseCase {
    override fun invoke(scope: j): ClearSessionUseCase {
        return ClearSessionUseCase(scope.c().d(d_2(r_2.d(object : o_2<DriverApi.DriverTypeApi>() {}.a()), DriverApi.DriverTypeApi::class.java), null))
    }
}
