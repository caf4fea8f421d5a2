/*
 * Empty o_2 subclass bound to the nested type DriverApi.DriverProfileState.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DriverProfileStateTypeKey : o_2<DriverApi.DriverProfileState>()
