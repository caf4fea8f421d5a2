package app.di

import app.payment3.CalneVoInitialStepUseCase
import gh.o_2

/**
 * Named subclass keeps CalneVoInitialStepUseCase in its generic superclass at runtime.
 */
class CalneVoInitialStepTypeToken : o_2<CalneVoInitialStepUseCase>()
