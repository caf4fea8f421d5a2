/*
 * Empty o_2 subclass parameterised with app.usecase2.SettingsLocaleProvider.
 */
package app.di

import app.usecase2.SettingsLocaleProvider
import gh.o_2

class SettingsLocaleProviderTypeToken : o_2<SettingsLocaleProvider>()
