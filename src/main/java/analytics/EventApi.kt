package analytics

/** The events API as the event sender names it. */
typealias EventApi = app.analytics2.EventSender
