package app.background2

import app.ui.callbacks.ConfigAwareComponent
import app.ui.callbacks.ListenerHolder

class NetSubscriberHolder(
    defaultNetSubscriber: ConfigAwareComponent,
) : ListenerHolder {
    /**
     * Starts as the given default and can be replaced later.
     */
    override var listener: ConfigAwareComponent = defaultNetSubscriber
}
