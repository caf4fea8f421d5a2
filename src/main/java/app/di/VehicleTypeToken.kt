package app.di

import app.usecase2.ObserveManualGeoStateUseCase
import org.kodein.type.TypeReference

/**
 * Type key for ObserveManualGeoStateUseCase, captured via the superclass.
 */
class VehicleTypeToken : TypeReference<ObserveManualGeoStateUseCase>()
