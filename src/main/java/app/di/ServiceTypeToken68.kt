/*
 * Subclassing records DriverApi.OrderApi in the superclass signature, which erasure cannot drop.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class ServiceTypeToken68 : TypeReference<DriverApi.OrderApi>()
