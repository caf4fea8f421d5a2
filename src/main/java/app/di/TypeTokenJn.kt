/*
 * Declares DriverApi.ProfileApi as o_2's type argument, the same as TypeTokenKm.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenJn : o_2<DriverApi.ProfileApi>()
