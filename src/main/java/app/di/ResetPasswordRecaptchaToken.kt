/*
 * Empty o_2 subclass typed to ResetPasswordRecaptchaUseCase, like ResetPasswordRecaptchaTypeKey.
 */
package app.di

import app.password.ResetPasswordRecaptchaUseCase
import gh.o_2

class ResetPasswordRecaptchaToken : o_2<ResetPasswordRecaptchaUseCase>()
