/*
 * Receives events with their payload, as delivered by the event bus.
 */
package app.eventbus

interface EventSubscriber {
    fun <T> onEvent(event: EventType, payload: T?)
}
