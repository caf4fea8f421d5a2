/*
 * Captures OrderChangeApprovedHandler as a runtime type argument for a TypeKey.
 */
package app.di

import app.tcp5.OrderChangeApprovedHandler
import typetokens.TypeCapture

internal class OrderChangeApprovedHandlerTypeToken : TypeCapture<OrderChangeApprovedHandler>()
