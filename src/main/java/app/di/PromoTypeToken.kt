/*
 * Type key capturing ManualGeoUseCase for binding lookup by type.
 */
package app.di

import app.usecase2.ManualGeoUseCase
import gh.TypeReference

class PromoTypeToken : TypeReference<ManualGeoUseCase>()
