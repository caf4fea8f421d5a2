/*
 * Captures DriverBalanceHandler as a runtime type argument for a TypeKey.
 */
package app.di

import app.tcp5.DriverBalanceHandler
import typetokens.TypeCapture

internal class DriverBalanceHandlerTypeToken : TypeCapture<DriverBalanceHandler>()
