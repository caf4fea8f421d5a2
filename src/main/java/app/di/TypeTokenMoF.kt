/*
 * Records DriverApi.PasskeyAuthApi as the o_2 argument; TypeTokenMoF2 repeats that argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoF : o_2<DriverApi.PasskeyAuthApi>()
