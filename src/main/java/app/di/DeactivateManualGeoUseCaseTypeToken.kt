/*
 * Named TypeReference subclass that pins DeactivateManualGeoUseCase as its generic argument.
 */
package app.di

import app.usecase2.DeactivateManualGeoUseCase
import types.TypeReference

class DeactivateManualGeoUseCaseTypeToken  : TypeReference<DeactivateManualGeoUseCase>()
