/*
 * Subclassing captures DriverApi.OrderRatingApi as the generic superclass argument, past erasure.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class ServiceTypeToken45 : TypeReference<DriverApi.OrderRatingApi>()
