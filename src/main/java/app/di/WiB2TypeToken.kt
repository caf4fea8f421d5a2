/*
 * Extends o_2 with SettingsStore, the same argument WiBTypeToken3 uses, in the signature.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class WiB2TypeToken : o_2<SettingsStore>()
