/*
 * Subclasses o_2, fixing its type argument to DeactivateManualGeoUseCase.
 */
package app.di

import app.usecase2.DeactivateManualGeoUseCase
import gh.o_2

class MainDeactivateManualGeoUseCaseKey : o_2<DeactivateManualGeoUseCase>()
