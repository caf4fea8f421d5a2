/*
 * Pins SettingsStore as a generic superclass argument for EtherFeatureFactory's lookup.
 */
package app.courier.di

import app.settings.SettingsStore
import types.TypeReference

class EtherStatusTypeToken : TypeReference<SettingsStore>()
