/*
 * o_2 subclass for DriverApi.ProfileApi; GetDriverIdUseCaseProvider calls a() on it.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ProfileApiTypeToken : o_2<DriverApi.ProfileApi>()
