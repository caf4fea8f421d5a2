/*
 * Captures DriverRestrictionsHandler as a runtime type argument for a TypeKey.
 */
package app.di

import app.tcp5.DriverRestrictionsHandler
import typetokens.TypeCapture

internal class DriverRestrictionsHandlerTypeToken : TypeCapture<DriverRestrictionsHandler>()
