/*
 * Fixes OrderFiltersApi as the type argument of this o_2 subclass.
 */
package app.di

import app.driver2.DriverApi.OrderFiltersApi
import gh.o_2

class ProviderTokenAt0 : o_2<OrderFiltersApi>()
