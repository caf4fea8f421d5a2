/*
 * Subclasses o_2, fixing its type argument to ObserveManualGeoStateUseCase.
 */
package app.di

import app.usecase2.ObserveManualGeoStateUseCase
import gh.o_2

class MainObserveManualGeoStateUseCaseKey : o_2<ObserveManualGeoStateUseCase>()
