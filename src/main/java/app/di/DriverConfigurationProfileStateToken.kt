/*
 * Same DriverProfileState argument, imported as the nested name directly.
 */
package app.di

import app.driver2.DriverApi.DriverProfileState
import gh.o_2

class DriverConfigurationProfileStateToken : o_2<DriverProfileState>()
