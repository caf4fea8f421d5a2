/*
 * Captures DeliveryOrderIdleStartedHandler as a runtime type argument for a TypeKey.
 */
package app.di

import typetokens.TypeCapture
import elronex.DeliveryOrderIdleStartedHandler

internal class DeliveryOrderIdleStartedHandlerTypeToken : TypeCapture<DeliveryOrderIdleStartedHandler>()
