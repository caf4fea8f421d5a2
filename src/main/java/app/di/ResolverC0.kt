package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * DI delegate for [chatApi2].
 * Resolves DriverApi from the DI container and maps to ChatApi2.
 */
internal object ResolverC0 : (j) -> DriverApi.ChatApi2 {

    override fun invoke(scope: j): DriverApi.ChatApi2 {
        // The lookup passes null as its second argument, the same as every other resolver here.
        val resolved: DriverApi = scope.c().d(
            d_2(
                r_2.d(ResolverC0Qualifier().a()),
                DriverApi::class.java
            ),
            null
        )
        return resolved.getChatApi2()
    }
}
