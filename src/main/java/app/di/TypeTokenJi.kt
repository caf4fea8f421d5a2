/*
 * Records the nested DriverApi.OrderApi in its o_2 superclass's generic signature.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenJi : o_2<DriverApi.OrderApi>()
