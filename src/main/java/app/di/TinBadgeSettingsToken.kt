/*
 * Typed to SettingsStore, one of many SettingsStore tokens in this package.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class TinBadgeSettingsToken : o_2<SettingsStore>()
