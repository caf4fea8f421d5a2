/*
 * PaymentFactory passes this class's a() result for its SettingsStore argument.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class VehicleBindingKeyTwo : o_2<SettingsStore>()
