/*
 * Subclasses o_2 with SettingsStore, as ProfileTwoTypeKey and NotificationThreeTypeKey do.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

internal class ProfileTypeKey : o_2<SettingsStore>()
