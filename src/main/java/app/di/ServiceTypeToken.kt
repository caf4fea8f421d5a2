/*
 * Type key capturing ManualGeoPositionUseCase for binding lookup by type.
 */
package app.di

import app.usecase2.ManualGeoPositionUseCase
import gh.TypeReference

class ServiceTypeToken : TypeReference<ManualGeoPositionUseCase>()
