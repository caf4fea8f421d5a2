/*
 * Captures ObserveDeliveryOrderStateUseCase as the TypeReference type argument.
 */
package app.di

import app.usecase2.ObserveDeliveryOrderStateUseCase
import typetoken.TypeReference

class ObserveDeliveryOrderTypeToken : TypeReference<ObserveDeliveryOrderStateUseCase>()
