package app.di

import recaptcha.RecaptchaWrapper
import app.usecase2.RetrieveProfileInfoUseCase
import gh.TypeReference

/**
 * Type key for RetrieveProfileInfoUseCase, captured via the superclass.
 */
class SupportTypeToken : TypeReference<RecaptchaWrapper>()
