/*
 * Subclasses o_2 so that SettingsStore stays recorded in its generic superclass signature.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class WiBTypeToken3 : o_2<SettingsStore>()
