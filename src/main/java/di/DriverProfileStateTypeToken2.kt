/*
 * Same superclass and argument as DriverProfileStateTypeToken; only the name differs.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class DriverProfileStateTypeToken2 : o_2<DriverApi.DriverProfileState>()
