/*
 * o_2 subclass with ObserveDriverConfigsUseCase fixed as type argument.
 */
package app.di

import app.usecase2.ObserveDriverConfigsUseCase
import gh.o_2

class ObserveDriverConfigsUseCaseTypeToken : o_2<ObserveDriverConfigsUseCase>()
