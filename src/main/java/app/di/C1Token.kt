/*
 * o_2 subclass for DriverApi.SupportApi; SupportApiAltToken shares this type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

internal class SupportApiToken : o_2<DriverApi.SupportApi>()
