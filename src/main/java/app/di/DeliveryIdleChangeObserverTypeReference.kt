/*
 * Declares an empty o_2 subclass bound to the DeliveryIdleChangeObserver type argument.
 */
package app.di

import app.delivery.idle.DeliveryIdleChangeObserver
import gh.o_2

class DeliveryIdleChangeObserverTypeReference : o_2<DeliveryIdleChangeObserver>()
