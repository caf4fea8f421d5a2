package platform

/** The holder of the app's listener mode, as the app's start names it. */
typealias ListenerHolder = app.platform.ListenerHolder
