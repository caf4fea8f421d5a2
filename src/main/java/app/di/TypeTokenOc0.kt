/*
 * Captures DriverApi.OrderRatingApi by subclassing TypeReference with that argument.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeTokenOc0 : TypeReference<DriverApi.OrderRatingApi>()
