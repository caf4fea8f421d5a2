/*
 * Fixes OrderApi as the type argument of this o_2 subclass.
 */
package app.di

import app.driver2.DriverApi.OrderApi
import gh.o_2

class ProviderTokenAp0 : o_2<OrderApi>()
