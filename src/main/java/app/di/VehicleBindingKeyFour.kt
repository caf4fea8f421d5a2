/*
 * VehicleBindingKeyOne, VehicleBindingKeyTwo and VehicleBindingKeyThree also take SettingsStore as
 * the argument.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class VehicleBindingKeyFour : o_2<SettingsStore>()
