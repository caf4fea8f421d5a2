package ua.com.evrivel.uklondriver.base.data.local

import app.settings.SettingsStore

/** The screens' name for the app's settings store. */
typealias LocalDataProvider = SettingsStore
