/*
 * Type argument is SettingsStore; the class itself adds no members.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

public class SettingsStoreToken : o_2<SettingsStore>()
