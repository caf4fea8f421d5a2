/*
 * o_2 subclass for DriverApi.ParcelOrderApi, with the same argument as ParcelOrderApiAltToken.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

internal class ParcelOrderApiToken : o_2<DriverApi.ParcelOrderApi>()
