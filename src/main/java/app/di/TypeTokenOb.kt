/*
 * Captures DeliveryIdleCompletedObserver as the generic argument of TypeReference.
 */
package app.di

import app.delivery.idle.DeliveryIdleCompletedObserver
import types.TypeReference

class TypeTokenOb : TypeReference<DeliveryIdleCompletedObserver>()
