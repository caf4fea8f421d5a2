/*
 * Captures DriverApi.RegionSettingsApi, the type ResolverC gets from getRegionSettingsApi(), as
 * the type argument of o_2.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ResolverAType1 : o_2<DriverApi.RegionSettingsApi>()
