/*
 * An event and its payload, held by the bus until a subscriber registers.
 */
package app.eventbus

data class QueuedBusEvent<T>(val event: app.eventbus.EventType, val payload: T?)
