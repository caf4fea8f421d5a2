/*
 * Subclasses o_2 with DriverApi.ProfileApi, like TypeToken03, TypeToken45 and TypeToken52.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeToken07 : o_2<DriverApi.ProfileApi>()
