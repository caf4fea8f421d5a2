/*
 * Type key capturing RecaptchaWrapper for binding lookup by type.
 */
package app.di

import ua.com.evrivel.uklondriver.utils.RecaptchaWrapper
import app.usecase2.RetrieveProfileInfoUseCase
import gh.TypeReference

class SupportTypeToken : TypeReference<RecaptchaWrapper>()
