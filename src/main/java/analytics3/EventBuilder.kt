/*
 * Fluent builder for an Event: the setters return the builder, and the name defaults to "Unknown
 * event" until set.
 */
package analytics3

import model.Event

class EventBuilder {
    private var eventName = "Unknown event"
    private val params = mutableMapOf<String, Any>()

    fun addParam(key: String, value: Any) = apply { params[key] = value }

    fun setName(name: String) = apply {
        eventName = name
    }

    fun build() = Event(eventName, params)
}
