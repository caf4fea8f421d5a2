/*
 * Subclasses o_2 with SettingsLocaleProvider, fixing that type in the superclass.
 */
package app.di

import app.usecase2.SettingsLocaleProvider
import gh.o_2

class SettingsLocaleProviderTypeToken : o_2<SettingsLocaleProvider>()
