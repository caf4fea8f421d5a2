/*
 * Subclasses o_2 with SettingsStore; PhoneNumberProviderFactory keys localDataProvider with it.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

internal class NotificationThreeTypeKey : o_2<SettingsStore>()
