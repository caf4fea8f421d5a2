/*
 * Another o_2 subclass over DriverApi.ProfileApi, distinct from ProfileApiToken.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class ProfileApiToken2 : o_2<DriverApi.ProfileApi>()
