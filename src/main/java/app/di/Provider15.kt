/*
 * Creates a TcpConfigurationSender from the scope.c().d value for DevicePlatform, paired in d_2
 * with DevicePlatformToken's a() result.
 */
package app.di

import app.usecase2.TcpConfigurationSender
import app.util.DevicePlatform
import eh.j
import gh.d_2
import gh.r_2

class Provider15 : Function1<j, Any> {
    override fun invoke(scope: j): Any = TcpConfigurationSender(
        scope.c().d(
            d_2(
                r_2.d(DevicePlatformToken().a()),
                DevicePlatform::class.java
            ), null
        )
    )
}
