/*
 * Its own subclass of o_2, with DriverApi.OrderStoreApi as type argument.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class AcceptOrderStoreApiToken : o_2<DriverApi.OrderStoreApi>()
