package app.di

import app.usecase2.ManualGeoPositionUseCase
import org.kodein.type.TypeReference

/**
 * Internal token whose superType gives ManualGeoPositionUseCase.
 */
internal class ManualGeoPositionTypeToken : TypeReference<ManualGeoPositionUseCase>()
