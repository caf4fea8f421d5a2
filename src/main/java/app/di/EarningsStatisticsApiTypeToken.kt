/*
 * Subclass keeps EarningsStatisticsApi recorded as TypeReference's generic argument at runtime.
 */
package app.di

import app.driver2.DriverApi.EarningsStatisticsApi
import types.TypeReference

class EarningsStatisticsApiTypeToken  : TypeReference<EarningsStatisticsApi>()
