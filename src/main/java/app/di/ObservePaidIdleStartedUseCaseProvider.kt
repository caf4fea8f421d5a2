/*
 * Builds ObservePaidIdleStartedUseCase instances from a j scope, one per call. idleSection is the
 * DriverApi.IdleStatusApi looked up from IdleStatusApiTypeToken2's a() result, wrapped by r_2.d
 * and d_2.
 */
package app.di

import app.driver2.DriverApi
import driver.idle.ObservePaidIdleStartedUseCase
import eh.j
import gh.d_2
import gh.r_2

class ObservePaidIdleStartedUseCaseProvider : (j) -> ObservePaidIdleStartedUseCase {
    override fun invoke(scope: j): ObservePaidIdleStartedUseCase {
        return ObservePaidIdleStartedUseCase(
            idleSection = scope.c().d(
                d_2(
                    r_2.d(
                        IdleStatusApiTypeToken2().a()
                    ),
                    DriverApi.IdleStatusApi::class.java
                ),
                null
            )
        )
    }
}
