/*
 * Type reference for DeactivateManualGeoUseCase, usable as a DI lookup key.
 */
package app.di

import app.usecase2.DeactivateManualGeoUseCase
import gh.TypeReference

class DeactivateManualGeoTypeToken : TypeReference<DeactivateManualGeoUseCase>()
