/*
 * Bodyless o_2 subclass bound to app.usecase2.ManualGeoUseCase.
 */
package app.di

import app.usecase2.ManualGeoUseCase
import gh.o_2

class ManualGeoUseCaseTypeToken : o_2<ManualGeoUseCase>()
