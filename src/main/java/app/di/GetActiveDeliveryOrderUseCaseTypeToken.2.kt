/*
 * Module-internal TypeReference subclass with GetActiveDeliveryOrderUseCase as its type argument.
 */
package app.di

import app.usecase2.GetActiveDeliveryOrderUseCase
import types.TypeReference

internal class GetActiveDeliveryOrderUseCaseTypeToken : TypeReference<GetActiveDeliveryOrderUseCase>()
