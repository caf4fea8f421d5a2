/*
 * Subclass fixes OrderFiltersApi as TypeReference's generic argument past erasure.
 */
package app.di

import app.driver2.DriverApi.OrderFiltersApi
import types.TypeReference

class OrderFiltersApiTypeToken  : TypeReference<OrderFiltersApi>()
