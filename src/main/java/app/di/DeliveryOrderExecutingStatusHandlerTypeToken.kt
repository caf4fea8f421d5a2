/*
 * Captures DeliveryOrderExecutingStatusHandler so its type can feed a generic TypeKey.
 */
package app.di

import app.tcp5.DeliveryOrderExecutingStatusHandler
import typetokens.TypeCapture

internal class DeliveryOrderExecutingStatusHandlerTypeToken : TypeCapture<DeliveryOrderExecutingStatusHandler>()
