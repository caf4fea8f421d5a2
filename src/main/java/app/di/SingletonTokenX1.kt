/*
 * Fixes DeliveryOrderIdleCompletedHandler as the type argument of this o_2 subclass.
 */
package app.di

import elronex.DeliveryOrderIdleCompletedHandler
import gh.o_2

class SingletonTokenX1 : o_2<DeliveryOrderIdleCompletedHandler>()
