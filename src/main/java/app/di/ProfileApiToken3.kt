/*
 * Third separate o_2 subclass with type argument DriverApi.ProfileApi.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class ProfileApiToken3 : o_2<DriverApi.ProfileApi>()
