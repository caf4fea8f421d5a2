/*
 * Declares ObserveDriverStateUseCase as this empty o_2 subclass's argument.
 */
package app.di

import app.usecase2.ObserveDriverStateUseCase
import gh.o_2

class ObserveDriverStateUseCaseTypeToken : o_2<ObserveDriverStateUseCase>()
