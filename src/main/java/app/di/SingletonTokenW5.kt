/*
 * Module-internal o_2 subclass fixing OrderChangeRejectedHandler as its type argument.
 */
package app.di

import app.tcp5.OrderChangeRejectedHandler
import gh.o_2

internal class SingletonTokenW5 : o_2<OrderChangeRejectedHandler>()
