/*
 * Empty o_2 subclass carrying DriverApi.LocationApi as its type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class SkTypeBinding32 : o_2<DriverApi.LocationApi>()
