/*
 * Three sibling Vehicle key classes declare this same SettingsStore argument too.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class VehicleBindingKeyThree : o_2<SettingsStore>()
