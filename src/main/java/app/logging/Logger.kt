package app.logging

/** The app's log, as the launcher alias manager and the courier profile mapper name it. */
typealias Logger = app.logging2.Logger2
