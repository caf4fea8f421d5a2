/*
 * Subclasses o_2 with DriverApi.DriverProfileState fixed as its type argument.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class DriverProfileStateTypeToken : o_2<DriverApi.DriverProfileState>()
