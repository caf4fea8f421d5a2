/*
 * Shares the type argument DriverApi.ParcelOrderApi with ParcelOrderApiToken but is a separate
 * class.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

internal class ParcelOrderApiAltToken : o_2<DriverApi.ParcelOrderApi>()
