/*
 * o_2 subclass typed to SettingsProvider, not SettingsStore; it has no members.
 */
package app.di

import app.settings.SettingsProvider
import gh.o_2

class ProviderTokenType : o_2<SettingsProvider>()
