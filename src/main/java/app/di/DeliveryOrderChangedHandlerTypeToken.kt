/*
 * Captures DeliveryOrderChangedHandler as a runtime type argument for a TypeKey.
 */
package app.di

import app.tcp5.DeliveryOrderChangedHandler
import typetokens.TypeCapture

internal class DeliveryOrderChangedHandlerTypeToken : TypeCapture<DeliveryOrderChangedHandler>()
