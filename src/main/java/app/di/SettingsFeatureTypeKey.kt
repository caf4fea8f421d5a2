/*
 * Subclasses o_2 with SettingsViewModel as its type argument, adding nothing.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.settings.SettingsViewModel

internal class SettingsFeatureTypeKey : o_2<SettingsViewModel>()
