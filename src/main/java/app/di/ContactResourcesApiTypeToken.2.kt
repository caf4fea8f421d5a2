/*
 * Subclasses o_2 with DriverApi.ContactResourcesApi, keeping the argument past erasure.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ContactResourcesApiTypeToken : o_2<DriverApi.ContactResourcesApi>()
