/*
 * Subclassing TypeReference records SettingsStore in this class's generic superclass signature.
 */
package app.di

import app.settings.SettingsStore
import gh.TypeReference

class BindingToken402 : TypeReference<SettingsStore>()
