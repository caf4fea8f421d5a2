/*
 * Fixes ResetPasswordVerifyUseCase as this o_2 subclass's type argument.
 */
package app.di

import app.password.ResetPasswordVerifyUseCase
import gh.o_2

class ResetPasswordVerifyUseCaseTypeToken : o_2<ResetPasswordVerifyUseCase>()
