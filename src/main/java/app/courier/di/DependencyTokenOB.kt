package app.courier.di

import app.payment5.CourierCalneVoInitialStepUseCase
import types.TypeReference

/**
 * Type token for CourierCalneVoInitialStepUseCase, looked up by ProvisionFactoryO.
 */
class DependencyTokenOB: TypeReference<CourierCalneVoInitialStepUseCase>()
