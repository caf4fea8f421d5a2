/*
 * Empty o_2 subclass over SettingsStore, despite the demo-order name.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class DemoOrderSettingsStoreTypeKey : o_2<SettingsStore>()
