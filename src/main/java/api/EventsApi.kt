package api

/** The events API client: it uploads events with its own Retrofit client. */
typealias EventsApi = app.analytics2.EventSender
