/*
 * Subclassing records DriverApi.RegionSettingsApi in the superclass signature, surviving erasure.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class ServiceTypeToken17 : TypeReference<DriverApi.RegionSettingsApi>()
