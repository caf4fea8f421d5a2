package app.settings

typealias LocalDataProvider = SettingsStore
