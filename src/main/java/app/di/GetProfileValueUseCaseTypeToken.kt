/*
 * Subclasses o_2 with GetProfileValueUseCase, fixing that type in the superclass.
 */
package app.di

import app.usecase2.GetProfileValueUseCase
import gh.o_2

class GetProfileValueUseCaseTypeToken : o_2<GetProfileValueUseCase>()
