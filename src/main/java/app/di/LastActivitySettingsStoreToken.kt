/*
 * Subclasses o_2, fixing its type argument to SettingsStore.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class LastActivitySettingsStoreToken : o_2<SettingsStore>()
