/*
 * o_2 subclass parameterised by app.cache.usecase.GetSubCodeUseCase.
 */
package app.di

import app.cache.usecase.GetSubCodeUseCase
import gh.o_2

class GetSubCodeUseCaseTypeToken : o_2<GetSubCodeUseCase>()
