/*
 * Parameterises o_2 with DriverApi.DriverProfileState; declares nothing else.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DriverProfileStateTypeToken : o_2<DriverApi.DriverProfileState>()
