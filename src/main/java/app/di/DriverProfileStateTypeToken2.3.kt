/*
 * A separate class with the same DriverApi.DriverProfileState argument, which reflection can still
 * read.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DriverProfileStateTypeToken2 : o_2<DriverApi.DriverProfileState>()
