/*
 * Subclasses o_2 with DriverApi.ProfileApi, as TypeToken03, TypeToken07 and TypeToken45 do.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeToken52 : o_2<DriverApi.ProfileApi>()
