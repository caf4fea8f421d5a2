/*
 * Builds a GetCreatePasskeyScreenShownUseCase from one SessionTimerApi value that it gets through
 * scope.c().d.
 */
package app.di

import app.auth.passkey.GetCreatePasskeyScreenShownUseCase
import app.driver2.DriverApi.SessionTimerApi
import eh.j
import gh.d_2
import gh.r_2

class CreatePasskeyScreenProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // The result is typed Any, so callers must cast it before they can use the use case.
        return GetCreatePasskeyScreenShownUseCase(scope.c().d(
            d_2(
                r_2.d(CreatePasskeyScreenSessionTimerApiToken().a()),
                SessionTimerApi::class.java
            ), null
        ))
    }
}
