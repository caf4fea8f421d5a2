/*
 * Builds a PasskeyAvailability from one PasskeyRepository value that it gets through scope.c().d.
 */
package app.di

import app.platform.PasskeyRepository
import eh.j
import gh.d_2
import gh.r_2
import passkey.PasskeyAvailability

class UiProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Produces a PasskeyAvailability, whatever the class name suggests, and returns it typed
        // as Any.
        return PasskeyAvailability(scope.c().d(
            d_2(
                r_2.d(PasskeyAvailabilityRepositoryToken().a()),
                PasskeyRepository::class.java
            ), null
        ))
    }
}
