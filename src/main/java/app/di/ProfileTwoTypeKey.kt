/*
 * Subclasses o_2 with SettingsStore, as ProfileTypeKey and NotificationThreeTypeKey do.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

internal class ProfileTwoTypeKey : o_2<SettingsStore>()
