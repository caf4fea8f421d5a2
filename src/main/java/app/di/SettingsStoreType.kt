/*
 * Typed to SettingsStore; SettingsViewModelFactory looks up its SettingsStore argument with it.
 */
package app.di

import gh.o_2

class SettingsStoreType : o_2<app.settings.SettingsStore>()
