/*
 * Extends o_2 with TrackNewYearAnimationUseCase as a concrete argument kept in the class
 * signature.
 */
package app.di

import app.usecase2.TrackNewYearAnimationUseCase
import gh.o_2

class H3TypeToken : o_2<TrackNewYearAnimationUseCase>()
