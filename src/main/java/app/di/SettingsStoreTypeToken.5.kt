/*
 * Names app.settings.SettingsStore by its full package as the type argument.
 */
package app.di

import typetoken.TypeReference

class SettingsStoreTypeToken : TypeReference<app.settings.SettingsStore>()
