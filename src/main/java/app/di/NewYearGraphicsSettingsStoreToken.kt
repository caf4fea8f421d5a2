/*
 * Empty o_2 subclass parameterized by SettingsStore; all behavior is inherited.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class NewYearGraphicsSettingsStoreToken : o_2<SettingsStore>()
