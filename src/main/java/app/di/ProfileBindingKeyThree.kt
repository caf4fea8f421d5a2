package app.di

import app.payment3.CalneVoInitialStepUseCase
import gh.o_2

/**
 * Subclassing keeps CalneVoInitialStepUseCase in the superclass signature despite erasure.
 */
class ProfileBindingKeyThree : o_2<CalneVoInitialStepUseCase>()
