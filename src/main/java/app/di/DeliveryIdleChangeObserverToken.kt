/*
 * Empty o_2 subclass with DeliveryIdleChangeObserver as its type argument and no members.
 */
package app.di

import app.delivery.idle.DeliveryIdleChangeObserver
import gh.o_2

class DeliveryIdleChangeObserverToken : o_2<DeliveryIdleChangeObserver>()
