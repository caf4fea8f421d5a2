/*
 * One more o_2<SettingsStore> subclass, separate from ConfigTokenType and ConfigTokenType2.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class SettingsStoreToken : o_2<SettingsStore>()
