package app.links

/** Which kind of link the main screen opens; MainView.openLink receives it with the address. */
enum class LinkType
