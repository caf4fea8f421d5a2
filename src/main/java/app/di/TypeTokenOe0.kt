/*
 * Empty subclass capturing DriverApi.OrderApi as TypeReference's type argument.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeTokenOe0 : TypeReference<DriverApi.OrderApi>()
