/*
 * Empty o_2 subclass with the type argument GetProfileValueUseCase.
 */
package app.di

import app.usecase2.GetProfileValueUseCase
import gh.o_2

internal class GetProfileValueUseCaseToken : o_2<GetProfileValueUseCase>()
