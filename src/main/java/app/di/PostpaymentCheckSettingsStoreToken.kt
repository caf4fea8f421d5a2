/*
 * Subclasses o_2 over SettingsStore with an empty body.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class PostpaymentCheckSettingsStoreToken : o_2<SettingsStore>()
