/*
 * Empty o_2 subclass for ObserveDriverStateUseCase; AppComponentProvider builds its lookup from
 * it.
 */
package app.di

import app.usecase2.ObserveDriverStateUseCase
import gh.o_2

class ObserveDriverStateUseCaseTypeKey : o_2<ObserveDriverStateUseCase>()
