/*
 * Ignores the scope and returns a new DriverOptionsHandler on every call.
 */
package app.di

import app.tcp5.DriverOptionsHandler
import eh.j

class SingletonFactoryY0 : (j) -> DriverOptionsHandler {
    override fun invoke(scope: j): DriverOptionsHandler {
        return DriverOptionsHandler()
    }
}
