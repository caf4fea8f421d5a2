/*
 * Subclasses o_2, fixing its type argument to GetProfileValueUseCase.
 */
package app.di

import app.usecase2.GetProfileValueUseCase
import gh.o_2

class MainGetProfileValueUseCaseKey : o_2<GetProfileValueUseCase>()
