/*
 * Subclasses o_2, fixing its type argument to TrackNewYearAnimationUseCase.
 */
package app.di

import app.usecase2.TrackNewYearAnimationUseCase
import gh.o_2

class MainTrackNewYearAnimationUseCaseKey : o_2<TrackNewYearAnimationUseCase>()
