/*
 * Subclassing TypeReference records ResetPasswordRecaptchaUseCase in this class's generic
 * superclass signature.
 */
package app.di

import app.password.ResetPasswordRecaptchaUseCase
import gh.TypeReference

class BindingToken252 : TypeReference<ResetPasswordRecaptchaUseCase>()
