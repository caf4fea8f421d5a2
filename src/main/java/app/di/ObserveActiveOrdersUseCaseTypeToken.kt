/*
 * o_2 subclass declaring ObserveActiveOrdersUseCase as its generic argument.
 */
package app.di

import app.usecase2.ObserveActiveOrdersUseCase
import gh.o_2

class ObserveActiveOrdersUseCaseTypeToken : o_2<ObserveActiveOrdersUseCase>()
