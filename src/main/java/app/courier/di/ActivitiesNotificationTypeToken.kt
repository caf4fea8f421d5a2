/*
 * Pins SettingsStore as a generic superclass argument for ActivitiesFeatureFactory's lookup.
 */
package app.courier.di

import app.settings.SettingsStore
import types.TypeReference

class ActivitiesNotificationTypeToken : TypeReference<SettingsStore>()
