/*
 * Routes events to one subscriber per event type, queueing events posted before that type has a
 * subscriber.
 */
package app.eventbus

object EventBus {
    val subscribers = LinkedHashMap<EventType, EventSubscriber>()
    val pendingEvents = ArrayList<QueuedBusEvent<*>>()

    fun <T> post(event: EventType, payload: T?) {
        // With no subscriber for the type, the event is stored until subscribe is called for that
        // type.
        subscribers[event]?.onEvent(event, payload) ?: pendingEvents.add(
            QueuedBusEvent(
                event,
                payload
            )
        )
    }

    fun subscribe(event: EventType, subscriber: EventSubscriber) {
        // A second subscriber for the same type is ignored, and the first one stays.
        if (subscribers.containsKey(event)) return
        subscribers[event] = subscriber

        for (pendingEvent in pendingEvents.toList()) {
            if (pendingEvent.event == event) {
                post(pendingEvent.event, pendingEvent.payload)
            }
        }
        pendingEvents.removeAll { it.event == event }
    }

    fun unsubscribe(event: EventType) {
        subscribers.remove(event)
    }
}
