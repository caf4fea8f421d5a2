/*
 * Declares DriverApi.OrderStoreApi as the retained generic argument of o_2.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenKb : o_2<DriverApi.OrderStoreApi>()
