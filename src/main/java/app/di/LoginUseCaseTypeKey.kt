/*
 * Subclasses o_2 with login.LoginUseCase, a different type from usecases.LoginUseCase.
 */
package app.di

import login.LoginUseCase
import gh.o_2

class LoginUseCaseTypeKey : o_2<LoginUseCase>()
