/*
 * Type key capturing ObserveManualGeoStateUseCase for binding lookup by type.
 */
package app.di

import app.usecase2.ObserveManualGeoStateUseCase
import gh.TypeReference

class VehicleTypeToken : TypeReference<ObserveManualGeoStateUseCase>()
