/*
 * Extends o_2 with DriverApi.ContactResourcesApi as a concrete argument kept in the signature.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class NAccountTypeToken : o_2<DriverApi.ContactResourcesApi>()
