/*
 * Captures DriverApi.TimeSyncApi; ServicesProvider builds the timeSyncApi key from it.
 */
package app.di

import app.driver2.DriverApi
import typetokens.TypeCapture

internal class TimeSyncApiTypeToken : TypeCapture<DriverApi.TimeSyncApi>()
