/*
 * A concrete subclass lets reflection read DriverApi.OrderFiltersApi from its parameterized
 * superclass.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderFiltersApiTypeToken : o_2<DriverApi.OrderFiltersApi>()
