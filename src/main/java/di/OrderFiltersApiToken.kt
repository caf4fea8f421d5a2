/*
 * Carries DriverApi.OrderFiltersApi as the fixed TypeReference argument of this class.
 */
package di

import types.TypeReference
import app.driver2.DriverApi

class OrderFiltersApiToken : TypeReference<DriverApi.OrderFiltersApi>()
