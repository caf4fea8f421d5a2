/*
 * Captures CourierChangedHandler as a runtime type argument for a TypeKey.
 */
package app.di

import app.delivery.mapping.CourierChangedHandler
import typetokens.TypeCapture

internal class CourierChangedHandlerTypeToken : TypeCapture<CourierChangedHandler>()
