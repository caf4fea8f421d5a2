package app.ui.components

/** What the SOS screen and its navigators sheet report back to the activity: the sheet's Callbacks. */
typealias BottomSheetCallbacks = Callbacks
