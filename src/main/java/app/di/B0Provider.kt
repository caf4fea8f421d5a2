/*
 * Constructs DriverDisabilityTypeUseCase when invoked with a j scope, passing the
 * DriverApi.ProfileApi value that scope.c().d returns for its d_2 key.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.DriverDisabilityTypeUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

public class B0Provider : (j) -> DriverDisabilityTypeUseCase {
    override fun invoke(scope: j): DriverDisabilityTypeUseCase {
        return DriverDisabilityTypeUseCase(scope.c().d(d_2(r_2.d(object : o_2<DriverApi.ProfileApi>() {}.a()), DriverApi.ProfileApi::class.java), null))
    }
}
