/*
 * Subclasses o_2 with the nested DriverApi.DriverProfileState as its type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class K0TypeToken : o_2<DriverApi.DriverProfileState>()
