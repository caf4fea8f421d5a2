/*
 * Builds a GetDriverIdUseCase per invocation. Its profileInfoSection comes from scope.c().d, given
 * ProfileApiTypeToken's a() result wrapped in r_2.d and paired with DriverApi.ProfileApi's Class.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetDriverIdUseCase
import eh.j
import gh.d_2
import gh.r_2

class GetDriverIdUseCaseProvider : (j) -> GetDriverIdUseCase {
    override fun invoke(scope: j): GetDriverIdUseCase {
        return GetDriverIdUseCase(
            profileInfoSection = scope.c().d(
                d_2(
                    r_2.d(
                        ProfileApiTypeToken().a()
                    ),
                    DriverApi.ProfileApi::class.java
                ),
                null
            )
        )
    }
}
