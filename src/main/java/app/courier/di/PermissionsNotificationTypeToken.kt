/*
 * Pins SettingsStore as a generic superclass argument for PermissionsFeatureFactory's lookup.
 */
package app.courier.di

import app.settings.SettingsStore
import types.TypeReference

class PermissionsNotificationTypeToken : TypeReference<SettingsStore>()
