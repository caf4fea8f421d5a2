/*
 * Captures OrderPanel as a runtime type argument for container type keys.
 */
package app.di

import typetokens.TypeCapture
import orderpanel.OrderPanel

internal class OrderPanelTypeToken : TypeCapture<OrderPanel>()
