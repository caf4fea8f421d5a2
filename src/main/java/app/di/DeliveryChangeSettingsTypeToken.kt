/*
 * Subclass of o_2 whose type argument is SettingsStore.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class DeliveryChangeSettingsTypeToken : o_2<SettingsStore>()
