/*
 * o_2 subclass parameterised by DriverApi.ContactResourcesApi; has no body.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ContactResourcesApiTypeToken : o_2<DriverApi.ContactResourcesApi>()
