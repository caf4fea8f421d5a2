/*
 * Ignores the scope and returns a new DriverBalanceHandler on every call.
 */
package app.di

import app.tcp5.DriverBalanceHandler
import eh.j

class SingletonFactoryX2 : (j) -> DriverBalanceHandler {
    override fun invoke(scope: j): DriverBalanceHandler {
        return DriverBalanceHandler()
    }
}
