/*
 * Empty subclass of o_2 carrying only the SettingsStore type argument.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class AccountType : o_2<SettingsStore>()
