/*
 * Has the same DriverApi.OrderApi argument as TypeTokenMoBA but is a distinct class object.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoBB : o_2<DriverApi.OrderApi>()
