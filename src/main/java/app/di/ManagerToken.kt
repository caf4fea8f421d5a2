/*
 * TypeReference subclass over SettingsStore; SettingsProvider uses it for that lookup.
 */
package app.di

import gh.TypeReference
import app.settings.SettingsStore

class ManagerToken : TypeReference<SettingsStore>()
