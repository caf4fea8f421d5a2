/*
 * Subclasses o_2 with app.settings.SettingsStore, which the onboarding provider resolves.
 */
package di

import app.settings.SettingsStore
import gh.o_2

class SettingsStoreTypeToken : o_2<SettingsStore>()
