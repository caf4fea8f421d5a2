/*
 * Subclasses o_2 with usecases.LoginUseCase, a different type from login.LoginUseCase.
 */
package app.di

import usecases.LoginUseCase
import gh.o_2

class LoginTypeToken : o_2<LoginUseCase>()
