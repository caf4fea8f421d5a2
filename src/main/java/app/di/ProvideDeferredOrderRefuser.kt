/*
 * Builds a new DeferredOrderRefuser on each invoke, passing what provider.c().d returns for a
 * fresh DeferredOrderRefuserApiToken and the DeferredOrdersApi class.
 */
package app.di

import app.driver2.DriverApi
import app.order.usecase.DeferredOrderRefuser
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Arity one matches invoke's single provider parameter.
 */
class ProvideDeferredOrderRefuser : Lambda<DeferredOrderRefuser>(1), Function1<j, DeferredOrderRefuser> {
    override fun invoke(provider: j): DeferredOrderRefuser {
        return DeferredOrderRefuser(
            provider.c().d(
                d_2(
                    r_2.d(DeferredOrderRefuserApiToken().a()),
                    DriverApi.DeferredOrdersApi::class.java,
                ),
                null
            ),
        )
    }
}
