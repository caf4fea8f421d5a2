/*
 * Assembles a GetDriverClubUseCase from a j scope. The IO dispatcher comes from
 * AppModule.getIoDispatcher(scope). ContactResourcesApi, PasskeyAuthApi, DeviceInfoProvider and
 * GetDriverIdUseCase are each the result of a scope.c().d call. Each call takes a d_2 built from a
 * token's a() value and the matching class, with null as the second argument.
 */
package app.di

import app.driver2.DriverApi
import app.platform.DeviceInfoProvider
import app.usecase.contacts.GetDriverClubUseCase
import app.usecase2.GetDriverIdUseCase
import eh.j
import gh.d_2
import gh.r_2

internal class FiveProvider : (j) -> GetDriverClubUseCase {
    /**
     * Kotlin evaluates named arguments in the order written, so getIoDispatcher runs before the
     * four d calls, which then run top to bottom.
     */
    override fun invoke(scope: j): GetDriverClubUseCase {
        return GetDriverClubUseCase(
            ioDispatcher = AppModule.getIoDispatcher(scope),
            contactsSection = scope.c().d(
                d_2(r_2.d(DriverClubApiToken().a()), DriverApi.ContactResourcesApi::class.java),
                null
            ),
            authSection = scope.c().d(
                d_2(r_2.d(DriverClubPasskeyAuthApiToken().a()), DriverApi.PasskeyAuthApi::class.java),
                null
            ),
            appDataProvider = scope.c().d(
                d_2(r_2.d(DeviceInfoProviderToken().a()), DeviceInfoProvider::class.java),
                null
            ),
            getDriverIdUseCase = scope.c().d(
                d_2(r_2.d(GetDriverIdUseCaseToken().a()), GetDriverIdUseCase::class.java),
                null
            )
        )
    }
}
