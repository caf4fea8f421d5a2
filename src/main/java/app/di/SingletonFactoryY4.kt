/*
 * Takes nothing from the scope, and each call constructs a fresh OrderIdleCompletedHandler with no
 * arguments.
 */
package app.di

import app.tcp5.OrderIdleCompletedHandler
import eh.j

class SingletonFactoryY4 : (j) -> OrderIdleCompletedHandler {
    override fun invoke(scope: j): OrderIdleCompletedHandler {
        return OrderIdleCompletedHandler()
    }
}
