/*
 * Fixes o_2's type argument to LoginUseCase; the class adds nothing.
 */
package app.di

import usecases.LoginUseCase2
import gh.o_2
import usecases.LoginUseCase

internal class LoginUseCaseToken : o_2<LoginUseCase>()
