/*
 * Holds one replaceable ConfigAwareComponent, starting with the given default. setListener
 * overwrites it, and getListener returns the latest one set.
 */
package app.background2

import app.ui.callbacks.ConfigAwareComponent
import app.ui.callbacks.ListenerHolder

class NetSubscriberHolder(
    defaultNetSubscriber: ConfigAwareComponent,
) : ListenerHolder {
    private var current: ConfigAwareComponent = defaultNetSubscriber

    override fun setListener(value: ConfigAwareComponent) {
        current = value
    }

    override fun getListener(): ConfigAwareComponent = current
}
