/*
 * Records DriverApi.OrderStoreApi, which both offer-order providers resolve, as the o_2 argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoM1 : o_2<DriverApi.OrderStoreApi>()
