/*
 * Same SettingsStore type argument as ConfigTokenType, but a distinct class with no members.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class ConfigTokenType2 : o_2<SettingsStore>()
