/*
 * Subclassing keeps TrackNewYearAnimationUseCase in the generic superclass signature despite
 * erasure.
 */
package app.di

import app.usecase2.TrackNewYearAnimationUseCase
import gh.o_2

class DriverBindingKeyTwo : o_2<TrackNewYearAnimationUseCase>()
