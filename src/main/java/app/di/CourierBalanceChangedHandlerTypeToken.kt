/*
 * Captures CourierBalanceChangedHandler as a runtime type argument for a TypeKey.
 */
package app.di

import app.delivery.mapping.CourierBalanceChangedHandler
import typetokens.TypeCapture

internal class CourierBalanceChangedHandlerTypeToken : TypeCapture<CourierBalanceChangedHandler>()
