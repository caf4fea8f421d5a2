/*
 * Ignores the scope and returns a new SosHandler on every call.
 */
package app.di

import app.tcp5.SosHandler
import eh.j

class SingletonFactoryY : (j) -> SosHandler {
    override fun invoke(scope: j): SosHandler {
        return SosHandler()
    }
}
