/*
 * Names SettingsStore through its o_2 superclass's type argument.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class TypeTokenKc : o_2<SettingsStore>()
