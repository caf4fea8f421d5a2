/*
 * Fixes DeactivateManualGeoUseCase as the o_2 superclass type argument.
 */
package app.di

import app.usecase2.DeactivateManualGeoUseCase
import gh.o_2

class DeactivateManualGeoUseCaseTypeToken : o_2<DeactivateManualGeoUseCase>()
