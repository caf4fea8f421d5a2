/*
 * Type token carrying TrackNewYearAnimationUseCase as its TypeReference generic argument.
 */
package app.di

import app.usecase2.TrackNewYearAnimationUseCase
import gh.TypeReference

class TrackNewYearAnimationTypeToken : TypeReference<TrackNewYearAnimationUseCase>()
