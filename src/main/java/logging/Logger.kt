package logging

/** The app's Timber logger under the name most callers import. */
typealias Logger = app.logging2.Logger2
