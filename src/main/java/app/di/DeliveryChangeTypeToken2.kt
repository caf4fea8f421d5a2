/*
 * Captures SettingsStore as a superclass type argument for keyed injection lookups.
 */
package app.di

import app.di.types.TypeReference
import app.settings.SettingsStore

class DeliveryChangeTypeToken2 : TypeReference<SettingsStore>()
