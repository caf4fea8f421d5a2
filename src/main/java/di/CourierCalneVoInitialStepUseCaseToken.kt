package di

import gh.TypeReference
import app.payment5.CourierCalneVoInitialStepUseCase

/**
 * Type token that resolves CourierCalneVoInitialStepUseCase with its generic type.
 */
class CourierCalneVoInitialStepUseCaseToken : TypeReference<CourierCalneVoInitialStepUseCase>()
