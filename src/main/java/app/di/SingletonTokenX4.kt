/*
 * Fixes OrderIdleCompletedHandler as its o_2 type argument, as SingletonTokenZ4 does.
 */
package app.di

import app.tcp5.OrderIdleCompletedHandler
import gh.o_2

class SingletonTokenX4 : o_2<OrderIdleCompletedHandler>()
