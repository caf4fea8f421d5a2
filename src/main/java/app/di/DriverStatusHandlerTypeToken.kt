/*
 * Captures DriverStatusHandler as a runtime type argument for a TypeKey.
 */
package app.di

import app.tcp5.DriverStatusHandler
import typetokens.TypeCapture

internal class DriverStatusHandlerTypeToken : TypeCapture<DriverStatusHandler>()
