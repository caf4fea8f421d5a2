/*
 * Creates a UsabillaClosingFormStateUseCase from a TimeProvider and a SessionTimerApi. Each is
 * returned by scope.c().d on a d_2 of a UsabillaClosingForm token's a() and the class, with null.
 */
package app.di

import app.driver2.DriverApi
import app.platform.TimeProvider
import app.usecase2.UsabillaClosingFormStateUseCase
import eh.j
import gh.d_2
import gh.r_2

internal class T0PairProvider : (j) -> UsabillaClosingFormStateUseCase {
    /**
     * The SessionTimerApi is passed under the parameter name localStorageSection, after
     * timeProvider.
     */
    override fun invoke(scope: j): UsabillaClosingFormStateUseCase {
        return UsabillaClosingFormStateUseCase(
            timeProvider = scope.c().d(
                d_2(r_2.d(UsabillaClosingFormTimeProviderToken().a()), TimeProvider::class.java),
                null
            ),
            localStorageSection = scope.c().d(
                d_2(r_2.d(UsabillaClosingFormSessionTimerApiToken().a()), DriverApi.SessionTimerApi::class.java),
                null
            )
        )
    }
}
