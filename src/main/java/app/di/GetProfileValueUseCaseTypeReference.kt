/*
 * Declares an empty o_2 subclass bound to the GetProfileValueUseCase type argument.
 */
package app.di

import app.usecase2.GetProfileValueUseCase
import gh.o_2

class GetProfileValueUseCaseTypeReference : o_2<GetProfileValueUseCase>()
