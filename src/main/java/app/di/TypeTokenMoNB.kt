/*
 * A separate class from TypeTokenMoNA carrying the same DriverApi.ContactResourcesApi argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoNB : o_2<DriverApi.ContactResourcesApi>()
