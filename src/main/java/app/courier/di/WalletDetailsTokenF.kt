/*
 * An empty subclass of o_2, with SettingsStore as its type argument.
 */
package app.courier.di

import app.settings.SettingsStore
import gh.o_2

class WalletDetailsTokenF : o_2<SettingsStore>()
