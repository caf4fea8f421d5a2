/*
 * This internal token keeps GetActiveDeliveryOrderUseCase as its superclass type argument.
 */
package app.di

import app.usecase2.GetActiveDeliveryOrderUseCase
import types.TypeReference

internal class ServiceTypeToken69 : TypeReference<GetActiveDeliveryOrderUseCase>()
