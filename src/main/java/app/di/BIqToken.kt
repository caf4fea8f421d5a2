/*
 * o_2 subclass with no members and the type argument DeliveryIdleCompletedObserver.
 */
package app.di

import app.delivery.idle.DeliveryIdleCompletedObserver
import gh.o_2

internal class DeliveryIdleCompletedObserverToken : o_2<DeliveryIdleCompletedObserver>()
