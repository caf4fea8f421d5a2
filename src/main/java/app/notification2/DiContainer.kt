package app.notification2

/** The screen's Kodein container, as the map layers are handed it. */
typealias DiContainer = mapping.DiContainer
