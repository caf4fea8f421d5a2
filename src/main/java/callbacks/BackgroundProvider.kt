package callbacks

/** The holder of the background subscriber, as the app's start names it. */
typealias BackgroundProvider = app.ui.callbacks.ListenerHolder
