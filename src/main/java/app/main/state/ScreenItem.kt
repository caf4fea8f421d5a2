package app.main.state

/** Base type for the items shown in the main screen drawer. */
interface ScreenItem
