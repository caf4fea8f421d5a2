/*
 * Subclasses o_2 with app.password.ResetPasswordRecaptchaUseCase fixed as type argument.
 */
package di

import app.password.ResetPasswordRecaptchaUseCase
import gh.o_2

class ResetPasswordRecaptchaUseCaseTypeToken : o_2<ResetPasswordRecaptchaUseCase>()
