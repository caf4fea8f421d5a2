package ua.com.evrivel.uklondriver.features.settings

import app.notification2.GenericType

// Type token carrying the SettingsViewModel type argument.
internal class SettingsStateHolder : GenericType<SettingsViewModel>()
