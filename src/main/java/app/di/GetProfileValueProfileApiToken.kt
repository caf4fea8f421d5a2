/*
 * Subclasses o_2 fixed to ProfileApi, imported directly from DriverApi.
 */
package app.di

import app.driver2.DriverApi.ProfileApi
import gh.o_2

class GetProfileValueProfileApiToken : o_2<ProfileApi>()
