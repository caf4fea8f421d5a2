package app.di

import app.usecase2.GetActiveDeliveryOrderUseCase
import typetoken.TypeReference

/**
 * Captures GetActiveDeliveryOrderUseCase, kept at runtime through subclassing TypeReference.
 */
class TypeTokenVp : TypeReference<GetActiveDeliveryOrderUseCase>()
