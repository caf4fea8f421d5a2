/*
 * Subclasses o_2 with SettingsStore, an argument several classes here share.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class MainSettingsStoreKey : o_2<SettingsStore>()
