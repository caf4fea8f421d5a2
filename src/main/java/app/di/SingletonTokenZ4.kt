/*
 * Fixes OrderIdleCompletedHandler as its o_2 type argument, as SingletonTokenX4 does.
 */
package app.di

import app.tcp5.OrderIdleCompletedHandler
import gh.o_2

class SingletonTokenZ4 : o_2<OrderIdleCompletedHandler>()
