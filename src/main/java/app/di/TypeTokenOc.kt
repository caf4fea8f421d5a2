/*
 * Type token pinning ObserveDeliveryOrderChangeUseCase as its superclass argument.
 */
package app.di

import app.usecase2.ObserveDeliveryOrderChangeUseCase
import types.TypeReference

class TypeTokenOc : TypeReference<ObserveDeliveryOrderChangeUseCase>()
