/*
 * Empty subclass of o_2 carrying only the SettingsViewModel type argument.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.settings.SettingsViewModel

class SettingsType : o_2<SettingsViewModel>()
