/*
 * Subclasses o_2 with DriverApi.OrderApi, keeping that type argument past erasure.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderApiTypeTokenB : o_2<DriverApi.OrderApi>()
