/*
 * OrderBindingKeyThree declares the same DriverApi.SoundPlayerApi argument as a separate class.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderBindingKeyEight : o_2<DriverApi.SoundPlayerApi>()
