/*
 * Module-internal o_2 subclass over OrderChangeApprovedHandler, like SingletonTokenX5.
 */
package app.di

import app.tcp5.OrderChangeApprovedHandler
import gh.o_2

internal class SingletonTokenZ5 : o_2<OrderChangeApprovedHandler>()
