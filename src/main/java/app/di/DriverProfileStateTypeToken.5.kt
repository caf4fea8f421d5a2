/*
 * Subclassing with a concrete DriverApi.DriverProfileState stores it in the generic superclass
 * signature.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DriverProfileStateTypeToken : o_2<DriverApi.DriverProfileState>()
