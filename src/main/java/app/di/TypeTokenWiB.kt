/*
 * Fixes SettingsStore, which provideSetNeedHideTinInfoDialogUseCase also resolves, as the o_2
 * argument.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class TypeTokenWiB : o_2<SettingsStore>()
