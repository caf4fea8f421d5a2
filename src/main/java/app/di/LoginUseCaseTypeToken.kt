/*
 * Subclasses o_2 with usecases.LoginUseCase2 as its fixed type argument.
 */
package app.di

import usecases.LoginUseCase2
import gh.o_2

class LoginUseCaseTypeToken : o_2<LoginUseCase2>()
