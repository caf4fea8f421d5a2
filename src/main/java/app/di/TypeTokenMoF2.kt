/*
 * A distinct class from TypeTokenMoF with the identical DriverApi.PasskeyAuthApi type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoF2 : o_2<DriverApi.PasskeyAuthApi>()
