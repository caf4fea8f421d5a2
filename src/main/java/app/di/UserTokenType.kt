/*
 * Empty o_2 subclass whose type argument is DriverApi.DriverTypeApi.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class UserTokenType : o_2<DriverApi.DriverTypeApi>()
