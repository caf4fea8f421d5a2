/*
 * Captures OrderPanel, the same type the first order panel token captures.
 */
package app.di

import typetokens.TypeCapture
import orderpanel.OrderPanel

internal class OrderPanelTypeToken2 : TypeCapture<OrderPanel>()
