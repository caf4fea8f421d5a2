/*
 * Extends o_2 with DriverApi.ProfileApi; the body is empty.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ProfileInfoProfileApiToken : o_2<DriverApi.ProfileApi>()
