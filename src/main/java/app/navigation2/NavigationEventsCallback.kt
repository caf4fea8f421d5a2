package app.navigation2

/** Told when the navigator app ends the route. */
interface NavigationEventsCallback {
    fun onNavigationFinished()
}
