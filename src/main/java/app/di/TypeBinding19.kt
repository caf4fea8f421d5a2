package app.di

import app.payment3.CalneVoInitialStepUseCase
import types.TypeReference

/**
 * Subclassing keeps CalneVoInitialStepUseCase in the generic supertype signature at runtime.
 */
class TypeBinding19 : TypeReference<CalneVoInitialStepUseCase>() {
}
