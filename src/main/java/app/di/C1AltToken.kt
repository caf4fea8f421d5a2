/*
 * Has the same type argument as SupportApiToken, DriverApi.SupportApi, but is a distinct class.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

internal class SupportApiAltToken : o_2<DriverApi.SupportApi>()
