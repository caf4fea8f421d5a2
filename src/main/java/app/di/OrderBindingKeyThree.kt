package app.di

import app.driver2.DriverApi
import gh.o_2

/**
 * Binding type key for [DriverApi.SoundPlayerApi].
 */
class OrderBindingKeyThree : o_2<DriverApi.SoundPlayerApi>()
