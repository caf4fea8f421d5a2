/*
 * Its own subclass of o_2, with SettingsStore as type argument.
 */
package di

import app.settings.SettingsStore
import gh.o_2

class RepurchaseCheckSettingsStoreToken : o_2<SettingsStore>()
