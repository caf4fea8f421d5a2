/*
 * Subclasses types.TypeReference with ObserveActiveDeliveryOrdersUseCase as fixed type argument.
 */
package app.di

import app.usecase2.ObserveActiveDeliveryOrdersUseCase
import types.TypeReference

class ObserveActiveDeliveryOrdersUseCaseTypeToken : TypeReference<ObserveActiveDeliveryOrdersUseCase>()
