/*
 * Takes nothing from the scope, and each call constructs a fresh DeferredOrderApprovedHandler with
 * no arguments.
 */
package app.di

import app.tcp5.DeferredOrderApprovedHandler
import eh.j

class SingletonFactoryY3 : (j) -> DeferredOrderApprovedHandler {
    override fun invoke(scope: j): DeferredOrderApprovedHandler {
        return DeferredOrderApprovedHandler()
    }
}
