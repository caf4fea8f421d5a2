package model

/**
 * An analytics event as the app names it: a name and its parameters. [InternalEvent] adds what the
 * client fills in at tracking time; the stored and uploaded events are those.
 */
open class Event(val name: String, val params: Map<String, Any>)

/** The events API's name for an uploaded event. */
typealias AnalyticsEvent = Event
