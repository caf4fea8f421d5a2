/*
 * Empty subclass of o_2 with type argument app.settings.SettingsStore.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class Binding45 : o_2<SettingsStore>()
