/*
 * Subclass of o_2 over DriverApi.ContactResourcesApi, despite the club name.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DriverClubApiToken : o_2<DriverApi.ContactResourcesApi>()
