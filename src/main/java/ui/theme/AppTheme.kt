package ui.theme

/** The theme accessors under the name the order finished screen uses. */
typealias AppTheme = DriverTheme
