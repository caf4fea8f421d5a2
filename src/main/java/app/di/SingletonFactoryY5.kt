/*
 * Takes nothing from the scope, and each call constructs a fresh OrderChangeApprovedHandler with
 * no arguments.
 */
package app.di

import app.tcp5.OrderChangeApprovedHandler
import eh.j

class SingletonFactoryY5 : (j) -> OrderChangeApprovedHandler {
    override fun invoke(scope: j): OrderChangeApprovedHandler {
        return OrderChangeApprovedHandler()
    }
}
