package app.di

import app.usecase2.GetActiveDeliveryOrderUseCase
import types.TypeReference

/**
 * Carries GetActiveDeliveryOrderUseCase as a runtime type for service keys.
 */
class GetActiveDeliveryOrderUseCaseTypeToken : TypeReference<GetActiveDeliveryOrderUseCase>()
