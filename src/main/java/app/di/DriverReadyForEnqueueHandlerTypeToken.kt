/*
 * Captures DriverReadyForEnqueueHandler so its type can feed a generic TypeKey.
 */
package app.di

import app.tcp5.DriverReadyForEnqueueHandler
import typetokens.TypeCapture

internal class DriverReadyForEnqueueHandlerTypeToken : TypeCapture<DriverReadyForEnqueueHandler>()
