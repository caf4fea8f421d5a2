/*
 * Subclasses o_2 with DriverApi.OrderFiltersApi fixed as its type argument.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class OrderFiltersApiTypeToken : o_2<DriverApi.OrderFiltersApi>()
