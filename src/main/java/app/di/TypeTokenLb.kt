/*
 * Records ResetPasswordRecaptchaUseCase as the generic argument of o_2.
 */
package app.di

import app.password.ResetPasswordRecaptchaUseCase
import gh.o_2

class TypeTokenLb : o_2<ResetPasswordRecaptchaUseCase>()
