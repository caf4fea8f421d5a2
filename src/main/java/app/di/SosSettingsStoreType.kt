/*
 * o_2<SettingsStore> subclass naming the type fully qualified rather than imported.
 */
package app.di

import gh.o_2

class SosSettingsStoreType : o_2<app.settings.SettingsStore>()
