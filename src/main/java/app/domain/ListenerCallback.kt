package app.domain

/** The app-wide callback state that a [app.platform.ListenerHolder] holds. */
enum class ListenerCallback { Empty, Default, Clear }
