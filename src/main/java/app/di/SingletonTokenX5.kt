/*
 * Module-internal o_2 subclass over OrderChangeApprovedHandler, like SingletonTokenZ5.
 */
package app.di

import app.tcp5.OrderChangeApprovedHandler
import gh.o_2

internal class SingletonTokenX5 : o_2<OrderChangeApprovedHandler>()
