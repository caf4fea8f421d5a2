/*
 * An empty subclass of o_2, with DriverApi.ProfileInfoApi2 as its type argument.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenH0 : o_2<DriverApi.ProfileInfoApi2>()
