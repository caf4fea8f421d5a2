/*
 * Typed to SettingsLocaleProvider; SettingsViewModelFactory uses it for its locale-provider
 * argument.
 */
package app.di

import gh.o_2

class SettingsLocaleProviderType : o_2<app.usecase2.SettingsLocaleProvider>()
