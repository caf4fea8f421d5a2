/*
 * Subclasses o_2 over OrderFiltersApi, declaring no members of its own.
 */
package app.di

import app.driver2.DriverApi.OrderFiltersApi
import gh.o_2

class ProviderTokenDt0 : o_2<OrderFiltersApi>()
