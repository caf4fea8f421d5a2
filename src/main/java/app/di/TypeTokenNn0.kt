/*
 * Captures DriverApi.OrderRegionApi through a fixed TypeReference superclass argument.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeTokenNn0 : TypeReference<DriverApi.OrderRegionApi>()
