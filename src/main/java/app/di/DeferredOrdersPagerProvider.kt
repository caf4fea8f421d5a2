/*
 * Creates a DeferredOrdersPager on each call. Its deferredOrdersRepository is the
 * DriverApi.DeferredOrdersApi resolved from scope through DeferredOrdersApiTypeToken2's a()
 * result, with null passed as the second lookup argument.
 */
package app.di

import app.deferred.DeferredOrdersPager
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

class DeferredOrdersPagerProvider : (j) -> DeferredOrdersPager {
    override fun invoke(scope: j): DeferredOrdersPager {
        return DeferredOrdersPager(
            deferredOrdersRepository = scope.c().d(
                d_2(
                    r_2.d(
                        DeferredOrdersApiTypeToken2().a()
                    ),
                    DriverApi.DeferredOrdersApi::class.java
                ),
                null
            )
        )
    }
}
