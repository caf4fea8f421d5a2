/*
 * Fixes TrackNewYearAnimationUseCase in the generic superclass of this token.
 */
package di

import types.TypeReference
import app.usecase2.TrackNewYearAnimationUseCase

class TrackNewYearAnimationUseCaseToken : TypeReference<TrackNewYearAnimationUseCase>()
