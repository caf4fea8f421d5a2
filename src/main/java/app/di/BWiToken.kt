/*
 * o_2 subclass for SettingsStore; QuadProvider, SixProvider and WiP1Provider pass differently
 * named SettingsStore tokens.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

internal class SettingsStoreToken : o_2<SettingsStore>()
