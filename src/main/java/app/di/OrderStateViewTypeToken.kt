/*
 * Captures OrderStateView as a runtime type argument for a TypeKey.
 */
package app.di

import typetokens.TypeCapture
import orderpanel.OrderStateView

internal class OrderStateViewTypeToken : TypeCapture<OrderStateView>()
