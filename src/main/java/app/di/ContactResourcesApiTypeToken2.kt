/*
 * Repeats ContactResourcesApiTypeToken's type argument under a second class name.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ContactResourcesApiTypeToken2 : o_2<DriverApi.ContactResourcesApi>()
