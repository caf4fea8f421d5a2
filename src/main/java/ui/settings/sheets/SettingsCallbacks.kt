package ui.settings.sheets

/** The settings screens' callbacks under the name the courier settings use. */
typealias SettingsCallbacks = Callbacks
