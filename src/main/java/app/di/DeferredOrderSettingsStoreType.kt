/*
 * Subclass of o_2 over app.settings.SettingsStore, written fully qualified.
 */
package app.di

import gh.o_2

class DeferredOrderSettingsStoreType : o_2<app.settings.SettingsStore>()
