/*
 * Empty o_2 subclass over OrderFiltersApi, imported directly from DriverApi.
 */
package app.di

import app.driver2.DriverApi.OrderFiltersApi
import gh.o_2

class OrderFilterByIdFiltersApiToken : o_2<OrderFiltersApi>()
