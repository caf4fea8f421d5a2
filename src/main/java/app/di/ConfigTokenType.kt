/*
 * o_2<SettingsStore> subclass; ConfigTokenType2, LoggerTokenTypeD and SettingsStoreToken share
 * this type argument.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class ConfigTokenType : o_2<SettingsStore>()
