/*
 * Second class with the same ObserveActiveOrdersUseCase argument; only the name differs.
 */
package app.di

import app.usecase2.ObserveActiveOrdersUseCase
import gh.o_2

class ObserveActiveOrdersUseCaseTypeToken2 : o_2<ObserveActiveOrdersUseCase>()
