/*
 * Same o_2<ResetPasswordRecaptchaUseCase> supertype as ResetPasswordRecaptchaToken, separate class
 * name.
 */
package app.di

import app.password.ResetPasswordRecaptchaUseCase
import gh.o_2

class ResetPasswordRecaptchaTypeKey : o_2<ResetPasswordRecaptchaUseCase>()
