package app.events

/** The analytics event that the events API uploads. */
typealias Event = model.Event
