/*
 * Empty o_2 subclass bound to DriverApi.DriverTypeApi.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DriverTypeApiTypeToken : o_2<DriverApi.DriverTypeApi>()
