package app.di

import app.driver2.DriverApi
import driver.idle.IdleStatusRepository
import eh.j
import gh.d_2
import gh.r_2

/**
 * Builds a new IdleStatusRepository on every call.
 */
class Provider16 : Function1<j, Any> {
    /**
     * The repository reads only the IdleStatusApi, resolved with its own token.
     */
    override fun invoke(scope: j): Any = IdleStatusRepository(
        scope.c().d(
            d_2(
                r_2.d(IdleStatusApiToken().a()),
                DriverApi.IdleStatusApi::class.java
            ), null
        )
    )
}
